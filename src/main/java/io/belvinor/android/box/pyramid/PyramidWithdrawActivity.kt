package io.belvinor.android.box.pyramid

import android.os.Bundle
import androidx.activity.compose.setContent
import io.belvinor.android.box.base.BaseActivity
import app.box.compose.PyramidWithdrawContent
import utils.setTransparentBars

/**
 * Hosts the withdraw screen with transparent bars and reads no intent extras.
 */
class PyramidWithdrawActivity : BaseActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        setTransparentBars(6)
        setContent { PyramidWithdrawContent(context = this) }
    }
}

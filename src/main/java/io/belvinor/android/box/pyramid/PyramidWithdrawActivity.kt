package io.belvinor.android.box.pyramid

import android.os.Bundle
import androidx.activity.compose.setContent
import io.belvinor.android.box.base.BaseActivity
import app.box.compose.PyramidWithdrawContent
import androidx.compose.runtime.currentComposer
import app.explore3.ImageHelper

/**
 * Hosts the withdraw screen with transparent bars and reads no intent extras.
 */
class PyramidWithdrawActivity : BaseActivity() {

    override fun onPreCreate(savedInstanceState: Bundle?) {
        ImageHelper.setTransparentBars(this, 6)
        setContent { PyramidWithdrawContent(this, 1).invoke(currentComposer, 0) }
    }
}

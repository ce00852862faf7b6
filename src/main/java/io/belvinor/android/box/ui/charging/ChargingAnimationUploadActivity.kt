package io.belvinor.android.box.ui.charging

import android.os.Bundle
import androidx.activity.compose.setContent
import charging.ChargingUploadContent
import io.belvinor.android.box.base.BaseActivity

class ChargingAnimationUploadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity itself is passed in, so the composable can use it as Context or to finish
        // it.
        setContent { ChargingUploadContent(this) }
    }
}

/*
 * A host activity that fills its window with Compose content from ChargingUploadContentLambda. The
 * lambda gets this activity and the selector 1, and is invoked directly inside setContent with the
 * current composer.
 */
package io.belvinor.android.box.ui.charging

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.charging.ChargingUploadContentLambda
import io.belvinor.android.box.base.BaseActivity

class ChargingAnimationUploadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ChargingUploadContentLambda(this, 1).invoke(currentComposer, 0) }
    }
}

package io.belvinor.android.box.ui.bluetooth

import activityconfig.ActivityConfigCallback
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.bluetooth.ui2.BluetoothUploadContent
import io.belvinor.android.box.base.BaseActivity
import app.bluetooth.popup.UploadViewModel

class BluetoothUploadActivity : BaseActivity() {

    /**
     * Scoped to this activity, so upload state lasts through configuration changes.
     */
    private val viewModel: UploadViewModel by viewModels()

    /**
     * This screen's activity settings come from a callback tagged 8.
     */
    override fun getActivityConfig(): Function1<Any?, Any?> {
        return ActivityConfigCallback(this, 8)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BluetoothUploadContent(viewModel)
        }
    }
}

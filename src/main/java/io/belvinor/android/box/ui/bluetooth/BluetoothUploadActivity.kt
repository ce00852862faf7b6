/*
 * Shows the Bluetooth upload screen through Compose, with launch intents sent to the handler
 * described below. UploadViewModel is scoped to this activity, so it outlives configuration
 * changes and is shared by everything that reads viewModelLazy.
 */
package io.belvinor.android.box.ui.bluetooth

import android.content.Intent
import app.ui.callbacks.UiLambda
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.bluetooth.ui2.BluetoothUploadContent
import io.belvinor.android.box.base.BaseActivity
import app.bluetooth.popup.UploadViewModel

class BluetoothUploadActivity : BaseActivity() {

    /**
     * The view model is created on first access, not at construction.
     */
    val viewModelLazy = viewModels<UploadViewModel>()

    /**
     * This screen's launch intent (the headset address) goes to a callback tagged 8.
     */
    override fun createIntentHandler(): (Intent) -> Unit = { UiLambda(this, 8)(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = composableLambdaInstance(-2111136365, true, BluetoothUploadContent(this, 1)) as @Composable () -> Unit)
    }
}

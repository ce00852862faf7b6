/*
 * Shows the advanced Bluetooth settings through Compose and sets RESULT_OK as soon as it is
 * created, so the caller gets OK when it closes. The result launcher is registered as a field,
 * which is early enough because registration must happen before the activity starts.
 */
package io.belvinor.android.box.ui.bluetooth

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.bluetooth.ui2.PendingInputResultContract
import app.callbacks.Dispatcher2
import app.home.ComposeLambda
import app.bluetooth.ui2.BluetoothAdvancedSettingAction
import io.belvinor.android.box.base.BaseActivity

class BluetoothAdvancedSettingActivity : BaseActivity() {

    val settingState = lazy(BluetoothAdvancedSettingAction(this, 0))

    val resultLauncher = registerForActivityResult(PendingInputResultContract(0), Dispatcher2(22))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setResult(Activity.RESULT_OK)

        setContent(content = composableLambdaInstance(-607104487, true, ComposeLambda(this, 7)) as @Composable () -> Unit)
    }
}

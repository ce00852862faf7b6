package io.belvinor.android.box.ui.bluetooth

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.widget4.SettingInitializer
import bluetooth.SettingResultContract
import handlers.SettingResultHandler
import io.belvinor.android.box.base.BaseActivity

class BluetoothAdvancedSettingActivity : BaseActivity() {

    /**
     * Held as a lazy value and not read in onCreate.
     */
    private val settingState = lazy(SettingInitializer(this, 0))

    val resultLauncher = registerForActivityResult(SettingResultContract(0), SettingResultHandler(22))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result is set to OK on creation, so the caller sees success however the screen is
        // closed.
        setResult(Activity.RESULT_OK)

        setContent {
            BluetoothAdvancedSetting().Content(Modifier.fillMaxSize())
        }
    }
}

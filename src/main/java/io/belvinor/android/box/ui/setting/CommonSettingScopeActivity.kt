package io.belvinor.android.box.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.widget.content.PageType
import io.belvinor.android.box.base.BaseActivity
import theme.SettingTheme
import util.WindowSetup
import widget.WidgetItem

/**
 * CommonSettingActivity in the form EnglishSentenceWidgetSettingActivity is written against (another
 * version of the base): the widget item comes from getWidgetItem() and the custom settings are a
 * ColumnScope extension. Setup is CommonSettingActivity's: transparent bars, the launching intent
 * handed to the widget item before the first composition, the same page (title over the custom slot).
 */
abstract class CommonSettingScopeActivity : BaseActivity() {

    abstract fun getWidgetKey(): String

    abstract fun getWidgetItem(): WidgetItem<ImageBitmap>

    @Composable
    abstract fun ColumnScope.CustomSetting()

    final override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

    final override fun isLanguageSettingActivity(): Boolean = true

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowSetup.apply(this, 6)
        getWidgetItem().handleIntent(this, intent)
        setContent {
            SettingTheme {
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                ) {
                    Text(getWidgetItem().title)
                    CustomSetting()
                }
            }
        }
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getWidgetItem().handleIntent(this, intent)
    }
}

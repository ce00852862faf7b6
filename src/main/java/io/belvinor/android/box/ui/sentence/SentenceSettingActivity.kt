/*
 * Sets up the sentence widget's settings screen on the shared settings activity. It supplies the
 * key, a widget item built around SentenceVmFactory, and no extra settings rows.
 */
package io.belvinor.android.box.ui.sentence

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.setting.CommonSettingActivity
import widget.WidgetItem

class SentenceSettingActivity : CommonSettingActivity() {

    /**
     * The same literal is passed as the WidgetItem's second argument below; change both together.
     */
    override fun getWidgetKey(): String = "sentence"

    /**
     * Lazy so that getString runs on first access in onCreate, after the activity's context is
     * attached, not while the activity is being constructed.
     */
    override val widgetItem: WidgetItem<ImageBitmap> by lazy {
        WidgetItem(
            SentenceVmFactory::class.java,
            "sentence",
            getString(R.string.app_widget_name_sentence)
        )
    }

    /**
     * Left empty, so this screen adds nothing to the shared settings content.
     */
    @Composable
    override fun CustomSetting(columnScope: ColumnScope) {
    }
}

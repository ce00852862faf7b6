/*
 * Sets up the word widget's settings screen on the shared settings activity. It supplies the key
 * and a widget item built around WordVMFactory. It adds one extra row whose click opens
 * WordNavigator with sample words, and it holds a sample Word value in its companion.
 */
package io.belvinor.android.box.ui.word

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import component.SettingItem
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Word
import io.belvinor.android.box.ui.setting.CommonSettingActivity
import sample.SampleWords
import util.WordNavigator
import widget.WidgetItem

class WordSettingActivity : CommonSettingActivity() {

    /**
     * Must match the literal passed as the WidgetItem's second argument below; nothing in the code
     * ties the two together.
     */
    override fun getWidgetKey(): String = "word"

    /**
     * Lazy because getString needs the activity's attached context, which is only ready once
     * onCreate reads this property.
     */
    override val widgetItem: WidgetItem<ImageBitmap> by lazy {
        WidgetItem(
            WordVMFactory::class.java,
            "word",
            this.getString(R.string.app_widget_word)
        )
    }

    @Composable
    override fun CustomSetting(columnScope: ColumnScope) {

        SettingItem(
            Modifier.clickable {
                // Passes SampleWords.get() rather than any stored user words, along with four
                // false flags and a fixed number, all taken as they stand.
                WordNavigator.open(
                    this@WordSettingActivity,
                    SampleWords.get(),
                    false,
                    false,
                    false,
                    false,
                    506
                )
            },
            icon = R.drawable.ic_citations_white_24dp,
            title = stringResource(R.string.word_card_style)
        ) {
        }
    }

    companion object {
        /**
         * Created once, when the companion object is first touched, and shared by every instance
         * of this activity.
         */
        val sampleWord: Word = Word(
            "",
            "illustrate",
            "英 /ˈɪləstreɪt/",
            "vt.说明; (用示例、图画等)解释; 显示…存在; 加插图于; 表明…真实; 给(书等)",
            "The incident illustrates the need for better all kinds of security measures."
        )
    }

}

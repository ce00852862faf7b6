/*
 * Settings screen for the English sentence widget. The base activity reads its key and a lazily
 * built WidgetItem that points at EnglishSentenceVMFactory, and this class adds one custom row.
 * That row's button opens AgreementActivity with a home tab argument when the medium-size widget
 * exists, and otherwise shows a short toast.
 */
package io.belvinor.android.box.ui.englishsentence

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.setting.CommonSettingScopeActivity
import sentencewidget.ButtonContent
import settingui.SettingIconButton
import utils.ViewUtils
import widget.WidgetItem
import app.widget.WidgetUtils.hasWidget as hasWidgetKey

class EnglishSentenceWidgetSettingActivity : CommonSettingScopeActivity() {
  override fun getWidgetKey(): String = "english-sentence"

  override fun getWidgetItem(): WidgetItem<ImageBitmap> = widgetInfo.value

  /**
   * Deferred to first access because getString needs the activity's resources, which are not ready
   * while fields are initialised.
   */
  private val widgetInfo = lazy {
    val title = getString(R.string.app_widget_name_english_sentence)
    // This key must stay equal to the one returned by getWidgetKey and the one checked by
    // hasWidgetKey.
    WidgetItem<ImageBitmap>(EnglishSentenceVMFactory::class.java, "english-sentence", title)
  }

  @Composable
  override fun ColumnScope.CustomSetting() {
    SettingIconButton(
      modifier = Modifier.clickable {
        // Only opens the home tab once the medium widget has been added
        if (hasWidgetKey("english-sentence", "medium")) {
          ViewUtils.navTo(
            this@EnglishSentenceWidgetSettingActivity,
            AgreementActivity::class,
            bundleOf("home_main_tab_type" to "home_main_tab_type_english_sentence")
          )
        } else {
          ToastUtils.showShort("请添加组件")
        }
      },
      icon = R.drawable.ic_widget_homepage_2,
      contentDescription = stringResource(R.string.label_widget_service_homepage),
      content = ButtonContent
    )
  }
}

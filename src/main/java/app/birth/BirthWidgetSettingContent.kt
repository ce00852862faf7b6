/*
 * Composable setting panel placed in a column: a foreground colour selector, a background selector
 * and a style selector, all bound to the same view model. The style list depends on widget family:
 * "small" gets four style drawables, every other family gets three, and in both lists the first
 * entry is passed isEnable = false. The selected index comes from the caller, and taps are only
 * reported through onClick, so the caller owns the selection.
 */
package app.birth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.components.SelectorStyle
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetForegroundSelector
import app.compose.components.widgetStyleSelector
import io.belvinor.android.box.R
import app.widget3.WidgetViewModel

class BirthWidgetSettingContent(
    private val viewModel: WidgetViewModel,
    private val widgetFamily: String,
    private val selectedIndex: Int,
    private val onClick: (Int) -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // 选择小组件字体颜色
        WidgetForegroundSelector(viewModel = viewModel)
        // 选择小组件背景
        WidgetBackgroundSelector(viewModel = viewModel)
        // 选择小组件样式
        widgetStyleSelector(
            styles = if (widgetFamily == "small") listOf(
                SelectorStyle(
                    styleFocusRes = R.drawable.birth_setting_style_1_0, isEnable = false
                ),
                SelectorStyle(
                    styleFocusRes = R.drawable.birth_setting_style_2_0, isEnable = true
                ),
                SelectorStyle(
                    styleFocusRes = R.drawable.birth_setting_style_3_0, isEnable = true
                ),
                SelectorStyle(
                    styleFocusRes = R.drawable.birth_setting_style_4_0, isEnable = true
                ),
            ) else listOf(
                SelectorStyle(
                    styleFocusRes = R.drawable.birth_setting_style_1_1, isEnable = false
                ),
                SelectorStyle(
                    styleFocusRes = R.drawable.birth_setting_style_2_1, isEnable = true
                ),
                SelectorStyle(
                    styleFocusRes = R.drawable.birth_setting_style_3_1, isEnable = true
                ),
            ),
            selectedStyle = selectedIndex,
            onClick = onClick,
        )
    }
}

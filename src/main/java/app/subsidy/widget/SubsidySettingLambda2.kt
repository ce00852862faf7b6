package app.subsidy.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// WidgetSetting用の空のコンテンツ
internal val SubsidySettingLambda2: @Composable ColumnScope.() -> Unit = {
}

package englishsentence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.compose.components.SettingArrow

internal object EnglishSentenceSettingComposable {
    // Trailing content of the setting row
    internal val trailingContent: @Composable RowScope.() -> Unit = {
        SettingArrow(null)
    }
}

package theme

import androidx.compose.runtime.Composable
import app.ui.theme.BoxColorsLocal

/**
 * The theme CommonSettingActivity's pages are drawn in: the app's own BoxColors theme (light
 * colours unless a page provides others), as the tree's other setting screens use it.
 */
@Composable
fun SettingTheme(content: @Composable () -> Unit) = BoxColorsLocal.Theme(null, content)

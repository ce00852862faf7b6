package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The setting rows under the names hand-lowered composable lambdas call them by, with the composer
 * passed explicitly (as UiHelpers.addSpacer does): ZenteNixTypeSwitchLambda draws a row's end
 * arrow through [endArrowItem] (a null modifier means the plain one).
 */
object SettingItems {
    @JvmStatic
    fun endArrowItem(modifier: Modifier?, composer: Composer, changed: Int) {
        val arrow: @Composable () -> Unit = { BoxSettingHorizontalItemEndArrow(modifier ?: Modifier) }
        @Suppress("UNCHECKED_CAST")
        (arrow as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

package app.box.compose

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import app.billing2.ErrorReason
import app.compose.components.SettingContainer
import app.compose.components.WidgetBackgroundSelector
import app.compose.components.WidgetDescription
import app.compose.components.WidgetForegroundSelector
import app.membership.PayWallError
import app.membership.PayWallLoading
import app.widget3.WidgetViewModel
import io.belvinor.android.box.R

/*
 * WidgetComposables' branches run inside a lambda body that gets its Composer as an argument;
 * these calls compose the screens' pieces on that composer. A null modifier means the default.
 */

private fun composeOn(composer: Composer, body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The withdraw field's placeholder text, in the given colour resource. */
internal fun placeholderText(
    text: String,
    fontSize: TextUnit,
    @ColorRes colorRes: Int,
    composer: Composer,
    changed: Int,
    changedEx: Int,
) = composeOn(composer) { Text(text = text, fontSize = fontSize, color = colorResource(id = colorRes)) }

/** The pay wall's loading view (app.membership.PayWallLoading). */
internal fun payWallLoadingOn(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
    composeOn(composer) { PayWallLoading(modifier ?: Modifier) }

/** The pay wall's error view with its retry (app.membership.PayWallError). */
internal fun payWallErrorOn(
    modifier: Modifier?,
    reason: ErrorReason,
    onRetry: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeOn(composer) { PayWallError(modifier ?: Modifier, reason) { onRetry() } }

/** The widget's foreground colour selector; a title of 0 means the default title. */
internal fun widgetForegroundSelectorOn(
    modifier: Modifier?,
    viewModel: WidgetViewModel,
    @StringRes titleRes: Int,
    composer: Composer,
    changed: Int,
) = composeOn(composer) {
    WidgetForegroundSelector(modifier ?: Modifier, viewModel, if (titleRes != 0) titleRes else R.string.cpt_common_foreground)
}

/** The widget's background selector; a null list means only the fixed options. */
internal fun widgetBackgroundSelectorOn(
    modifier: Modifier?,
    viewModel: WidgetViewModel,
    selectableList: List<app.compose.components.ComposeModifier>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeOn(composer) {
    WidgetBackgroundSelector(modifier ?: Modifier, viewModel, selectableList ?: emptyList())
}

/** The widget's description text. */
internal fun widgetDescriptionOn(modifier: Modifier?, description: String, composer: Composer, changed: Int) =
    composeOn(composer) { WidgetDescription(modifier ?: Modifier, description) }

/** A titled setting section holding [content] (a composable lambda). */
internal fun settingSectionOn(
    modifier: Modifier?,
    @StringRes titleRes: Int,
    content: Any,
    composer: Composer,
    changed: Int,
    changedEx: Int,
) = composeOn(composer) {
    SettingContainer.SettingSection(modifier ?: Modifier, titleRes) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
    }
}

/*
 * Builds the bluetooth widget settings screen: a column with a status-bar spacer, a toolbar and a
 * BluetoothWidget driven by the view model. Two style icons are rendered once and cached, and the
 * view model's widgetStyle picks the preview among them. Click handlers are remembered against
 * their inputs, so recomposition reuses them.
 */
package app.bluetooth.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.bluetooth.popup.BluetoothWidgetViewModel
// The widget page's body (preview, name, style list, confirm).
import bluetooth.BluetoothWidget
import app.compose.host.Toolbar
import app.dispatch3.ActionRunner
import app.settings.ActionDispatcher
import app.ui.callbacks.UiLambda
import app.ui.theme.BoxColors
import app.ui.theme.BoxTheme
import app.widget.WidgetUtils
import bluetoothrender.VelroZaSettingViewModel
import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity

@Composable
fun BluetoothWidgetContent(
    appContext: Context,
    activity: BluetoothWidgetActivity,
    uiState: BluetoothWidgetViewModel
) {
    // 图标列表
    val photos = remember {
        // Each style value is a position in this list, so widgetStyle must be 0 or 1; any other
        // value makes the lookup below throw.
        listOf(
            VelroZaSettingViewModel.renderIcon(appContext, 0,true, 75, iconWidth = 75, iconHeight = 75),
            VelroZaSettingViewModel.renderIcon(appContext, 1, true, 75, iconWidth = 75, iconHeight = 75),
        )
    }

    val colors: BoxColors = BoxTheme.colors

    Column(modifier = Modifier.background(colors.background()), verticalArrangement = Arrangement.Top) {
        // Pads by the status bar inset so the toolbar starts below the status bar.
        Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars))

        val topBarColor = colorResource(2131099919)

        // Keyed on activity, so a new dispatcher is made only when the activity changes; it serves
        // as the toolbar's click.
        val decelerateInterpolator = remember(activity) { ActionDispatcher(activity, 22) }

        Toolbar(
            "",
            null,
            topBarColor,
            false,
            onClick = decelerateInterpolator::invoke
        )

        // With widgetStyle 1, the preview bitmap is the second rendered icon.
        val icon = photos[uiState.widgetStyle.value]

        val enabled = uiState.enabled.value
        val widgetStyle = uiState.widgetStyle.value
        // When a small bluetooth widget already exists, the page opens in edit mode.
        val bluetoothWidgetExisted = WidgetUtils.hasWidget("bluetooth", "small")
        val onWidgetStyleChange = remember(uiState) { UiLambda(uiState, 9) }
        // Rebuilt whenever uiState, activity or appContext changes, so confirm always acts on the
        // current objects.
        val onAction = remember(uiState, activity, appContext) { ActionRunner(uiState, activity, 18, appContext) }
        BluetoothWidget(
            modifier = Modifier,
            bitmap = icon,
            styleChangeEnable = enabled,
            styles = photos,
            styleIndex = widgetStyle,
            isEdit = bluetoothWidgetExisted,
            onStyleClick = { onWidgetStyleChange(it) },
            onConfirmClick = onAction,
        )
    }
}

/*
 * Builds a bottom-anchored report dialog: a full-screen tappable layer that dismisses, holding a
 * white panel. The panel has a title, a vertical wheel picker over six localized options and a
 * confirm button. The option strings and the picker state are remembered across recompositions.
 * One picker state instance is shared by the wheel and by the button's click handler, which
 * WidgetTaskRunner builds from onSelect, the options and that state.
 */
package app.compose.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import listscroll.rememberFWheelPickerState
import app.sharemusic.SlotRenderer
import app.language.ui.UiHelpers
import theme.AppTheme
import app.theme2.WidgetTaskRunner

internal fun ReportDialogContent(
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    context: Context
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onDismiss.invoke() }
    ) {
        // The panel has a fixed 468 dp height with only its top corners rounded. The spacers, the
        // 252 dp picker box and the 52 dp button are stacked inside it.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .height(height = 468.dp)
                .background(color = Color.White, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UiHelpers.addSpacer(20F, Modifier)
            Text(
                text = stringResource(id = 2131887748),
                color = AppTheme.colors().textColor(),
                fontSize = 18.sp
            )
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(height = 30.dp)
            )
            // The strings are read once through context and kept while this composable stays in
            // the composition. They are not reloaded on later recompositions.
            val options = remember {
                listOf(
                    context.getString(2131887750),
                    context.getString(2131887751),
                    context.getString(2131887752),
                    context.getString(2131887753),
                    context.getString(2131887754),
                    context.getString(2131887755)
                )
            }
            // This same state object is passed both to the picker and to the click handler built
            // below.
            val state = rememberFWheelPickerState()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
                    .height(height = 252.dp),
                contentAlignment = Alignment.Center,
            ) {
                // count follows options.size, so adding or removing a string changes the number of
                // wheel rows without other edits.
                FVerticalWheelPicker(
                    count = options.size,
                    state = state,
                    itemSize = 42.dp,
                    unfocusedCount = 2,
                    indicator = PickerDecoration.INSTANCE,
                    content = SlotRenderer(options, 2)
                )
            }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(height = 30.dp)
            )
            // Keyed on onSelect, options and state, so a new handler is built only when one of
            // them changes. Otherwise the same instance is reused on every recomposition.
            val onClick = remember(
                onSelect,
                options,
                state
            ) {
                WidgetTaskRunner(
                    18,
                    onSelect,
                    options,
                    state,
                    false
                )
            }
            // clickable is applied after the horizontal padding in the modifier chain, so the 20
            // dp side margins are outside the button's tap target.
            Box(
                modifier = UiHelpers.backgroundRounded(
                    12F,
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(height = 52.dp),
                    colorResource(id = 2131099748)
                )
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = 2131886788),
                    color = AppTheme.colors().buttonText,
                    fontSize = 16.sp
                )
            }
        }
    }
}

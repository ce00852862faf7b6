/*
 * Lays out a full-screen settings screen on the theme background. A top section, padded below the
 * status bar, holds a toolbar whose click runs a back-press action, followed by the caller's
 * toolbar actions and header. Beneath it, a white sheet with rounded top corners fills the
 * remaining height. The sheet holds a scrolling content column with the bottom bar overlaid at its
 * bottom center. The bar's measured height feeds a trailing spacer, so the last content can scroll
 * clear of both the bar and the navigation bar.
 */
package app.compose.components

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.box.compose.BackPressAction
import app.compose.host.Toolbar
import common.addSpacer
import app.ui.theme.boxTheme

@Composable
fun WidgetSettingScaffold(
    modifier: Modifier = Modifier,
    toolbarActions: @Composable () -> Unit,
    header: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    bottomBar: @Composable () -> Unit
) {
    val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(boxTheme().background)
    ) {
        val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val backColor = boxTheme().background
            val backActionProvider =
                remember(backDispatcherOwner) {
                    // Keyed on the dispatcher owner, so the action is rebuilt only when that owner
                    // changes; the cast expects BackPressAction to be a Function0.
                    BackPressAction(backDispatcherOwner, 5) as () -> Unit
                }
            Toolbar(
                "",
                backgroundColor = backColor,
                onClick = backActionProvider
            )
            toolbarActions()
            header()
        }
        // weight(1f) gives this sheet all the height the top section leaves, which works because
        // the Box is a child of the outer Column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White, sheetShape)
        ) {
            // Density is read here because a composition local cannot be read inside the
            // non-composable onGloballyPositioned lambda.
            val density = LocalDensity.current
            // Height of the bottom bar, measured once it is laid out
            val bottomPadding = remember {
                mutableStateOf(0.dp)
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.Start
            ) {
                addSpacer(Modifier)
                content()
                // The spacer height is the measured bar height plus the navigation inset; for
                // example, a 56dp bar and a 24dp inset give 80dp. On the first frame it is only
                // the inset, because the state starts at 0.dp.
                Spacer(
                    Modifier.height(
                        bottomPadding.value + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    )
                )
            }
            // This Box is a sibling of the scroll column, so it draws over the content rather than
            // taking space in it.
            Box(modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    with(density) {
                        // The pixel height becomes dp; for example, 168px at density 3 gives 56dp.
                        // Writing the state triggers recomposition of the spacer only when the
                        // value changes.
                        bottomPadding.value = coordinates.size.height.toDp()
                    }
                }) {
                bottomBar()
            }
        }

    }
}

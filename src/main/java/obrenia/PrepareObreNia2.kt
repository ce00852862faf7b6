/*
 * Lays out the bottom part of each stage of a summary flow in Jetpack Compose and wraps the main
 * stage content in a modal bottom sheet. PrepareSummaryScreen creates one coroutine scope and one
 * sheet state and hands the same pair to both the sheet content and PrepareObreNia, so either side
 * can drive the sheet. A selection made in the sheet flows out through onGenerate, while grant and
 * explore events pass straight through to PrepareObreNia. The three StageBottom composables hold
 * no state of their own: each one centers a column and turns taps into the callbacks it was given.
 */
package obrenia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifiers.backgroundRounded
import app.box.compose.ComposeLambdaHost
import androidx.compose.runtime.currentComposer
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.R

// ══════════════════════════════════════════════════════════════════════════════
// Composables
// ══════════════════════════════════════════════════════════════════════════════

@Composable
fun GeneratingStageBottom(modifier: Modifier = Modifier,) {
    // Centers a single headline in the theme's primary color at 23sp and weight 600; it takes no
    // callbacks, so this stage only shows status and offers no action.
    Column(Modifier.fillMaxSize(),horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text     = stringResource(R.string.genrate_summary_message),
            style    = TextStyle(
                color      = BoxColorsLocal.current.primary,
                fontSize   = 23.sp,
                fontWeight = FontWeight(600)
            )
        )
    }
}
/**
 * onGrant and onExplore go to the main content, while onGenerate is reached only from the sheet
 * after the user makes a selection there.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrepareSummaryScreen(
    stage          : ObreNiaStage,
    onGrant        : (Boolean) -> Unit,
    onExplore      : () -> Unit,
    onGenerate     : (String) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts hidden; PrepareObreNia gets the same coroutine scope and state so it
    // can open the sheet itself.
    val startState = ModalBottomSheetValue.Hidden
    // With skipHalfExpanded set to true, the sheet moves only between Hidden and Expanded and
    // never rests half open.
    val sheetState = rememberModalBottomSheetState( startState, skipHalfExpanded = true)
    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    // The selection lambda casts its argument to ApplicationData, so any other value passed in
    // throws a ClassCastException. The host's result is invoked in place with the sheet's column
    // scope and the current composer, which composes it inside the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            ComposeLambdaHost(coroutineScope, sheetState, 1, { selectedLang: Any? ->
                // The sheet is the app list; onGenerate is the view model's generate(ApplicationData)
                // (FunctionRefAdapter kind 8), so the picked app itself goes on.
                (onGenerate as (Any?) -> Unit).invoke(selectedLang as ApplicationData)
            }).invoke(this, currentComposer, 0)
        },
        sheetState = sheetState,
        sheetShape = shape,
        sheetBackgroundColor = Color.White
    ) {
        // The onGrant wrapper casts each value to Boolean before forwarding it. The PrepareObreNia
        // call returns a composable, and the trailing () composes it right here in the layout's
        // content slot.
        PrepareObreNia(stage, context, { onGrant(it as Boolean) }, onExplore, coroutineScope,sheetState)()
    }
}

/**
 * Shows one full-width button, 52dp tall with 20dp of side padding, and a tap anywhere on it calls
 * onSelect.
 */
@Composable
fun RecommendAppStageBottom(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit) {
    Column(Modifier.fillMaxSize(),horizontalAlignment = Alignment.CenterHorizontally) {
        // Because clickable is chained after backgroundRounded, the click target covers the same
        // padded area as the filled background.
        Box(
            modifier = backgroundRounded(
                26,
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 20.dp),
                BoxColorsLocal.current.primary
            )
                .clickable { onSelect() },
            contentAlignment = Alignment.Center
        ) {
            // Setting includeFontPadding to false drops Android's extra font padding above and
            // below the text, so the 23sp label sits centered within the 52dp height.
            Text(
                stringResource(R.string.explore_metatube_music),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color     = Color.White,
                    fontSize  = 23.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )
        }

    }
}

/**
 * The button row calls onExplore, not onChange; the permission flag is reported only through the
 * checkbox.
 */
@Composable
fun RequestPermissionStageBottom(
    modifier: Modifier = Modifier,
    storagePermissionGranted: Boolean,
    onChange: (Boolean) -> Unit,
    onExplore: () -> Unit) {
    Column(Modifier.fillMaxSize(),horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = backgroundRounded(
                26,
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 20.dp),
                BoxColorsLocal.current.primary
            )
                .clickable { onExplore() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.request_permission_action),
                style = TextStyle(
                    color     = Color.White,
                    fontSize  = 23.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )

            Spacer(Modifier.width(5.dp))

            // With contentDescription set to null, accessibility services skip the arrow and read
            // only the label before it.
            Icon(
                painter            = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                tint               = Color.White,
                modifier           = Modifier.size(28.dp)
            )
        }
        // Leaves a 20dp gap between the action button and the checkbox row.
        Spacer(modifier = Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // The checkbox is controlled: it shows storagePermissionGranted exactly as given, and
            // a tap only calls onChange with the new value. The tick therefore changes only after
            // the caller passes back an updated flag.
            Checkbox(
                checked         = storagePermissionGranted,
                onCheckedChange = onChange,

                colors          = CheckboxDefaults.colors(
                    checkedColor   = BoxColorsLocal.current.primary,
                    uncheckedColor = BoxColorsLocal.current.primary,
                    checkmarkColor = Color.White
                )
            )
            // Both checkbox states use the primary color, so checked and unchecked differ only by
            // the white checkmark, while this caption stays small at 12sp in dark gray.
            Text(
                text     = stringResource(R.string.grant_storage_permission),
                style    = TextStyle(
                    color    = colorResource(R.color.dark_gray),
                    fontSize = 12.sp
                ))
        }
    }
}

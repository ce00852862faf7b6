/*
 * Renders a permission settings page as a Compose screen object: invoke lays out a status-bar
 * spacer, a toolbar, a scrollable body and, for the optional variant only, a fixed bottom area.
 * Constructor values choose the variant: isNecessity picks the toolbar title and whether the
 * necessity block appears, and exact settingType string matches toggle sub-options and a finishing
 * section. grantedState is shared with the permission collector and an ActionDispatcher, and its
 * value picks the header image and text on each recomposition. One remembered PermissionState
 * holder is handed to both the background section and the bottom area.
 */
package app.compose.state

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.host.Toolbar
import app.dispatch3.ActionRunner
import app.folder.settings.SheetStateHolder
import common.addSpacer
import app.ui.theme.LocalBoxColors
import island.IslandViewModel
import scopes.LaunchScope
import standby.ActionDispatcher
import io.belvinor.android.box.R

/**
 * Holds only constructor-supplied values and callbacks and keeps no Compose state of its own, so
 * anything that must survive recomposition is created with remember inside invoke.
 */
class PermissionSettingScreen(
    private val isNecessity: Boolean,
    private val onClick: () -> Unit,
    private val settingType: String,
    private val viewModel: IslandViewModel,
    private val grantedState: MutableState<Boolean>,
    private val context: Context,
    private val navigator: LaunchScope,
    private val permissionChecker: SheetStateHolder,
    private val showHint: Boolean,
    private val onZenteNixClick: () -> Unit
) {

    /**
     * Must run in a composable context; every recomposition rebuilds the children from the
     * constructor values and the current grantedState.value.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars))
            // The toolbar click only forwards to onClick, so the response to it is left to the
            // caller.
            Toolbar(stringResource(if (isNecessity) R.string.permission_setting_description_necessity_title else R.string.optional_settings_title)) { onClick() }
            // Starts at FIRST and survives recomposition, but resets if this screen leaves the
            // composition; backgroundPermission and backgroundBottomUI receive this same instance,
            // so both work on one value.
            val state = remember { mutableStateOf(PermissionState.FIRST) }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Restarts the permission state collection whenever the lifecycle owner changes
            LaunchedEffect(lifecycleOwner) {
                collectPermissionState(
                    lifecycleOwner,
                    grantedState,
                    settingType,
                    viewModel,
                    isNecessity
                )
            }
            // height(0.dp) plus weight(1f) gives this column only the height left after the
            // toolbar and the bottom box, so the bottom area stays on screen while this part
            // scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.Top
            ) {
                addSpacer(15f, Modifier)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both the image and the text below read grantedState.value, so a change to it
                    // swaps the header: true shows previews_permission with the state_close
                    // string, false shows the necessity icon with the state_open string.
                    Image(
                        painter = painterResource(
                            if (grantedState.value) R.drawable.previews_permission else R.drawable.permission_settings_description_necessity_icon
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(90.dp, 90.dp)
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    Text(
                        text = stringResource(
                            if (grantedState.value) R.string.permission_setting_description_necessity_state_close else R.string.permission_setting_description_necessity_state_open
                        ),
                        modifier = Modifier,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            color = LocalBoxColors.current.textColor(),
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
                if (isNecessity) {
                    // Exact string matches: the individual option shows only for "type_necessity",
                    // while auto-start shows for every type except "type_life_service", so
                    // "type_necessity_with_dynamic_island" gets auto-start but not the individual
                    // option.
                    val shouldShowIndividual = settingType == "type_necessity"
                    val shouldShowAutoStart = settingType != "type_life_service"
                    // A new ActionRunner is built each time this block recomposes, from the
                    // screen's context, navigator and permissionChecker.
                    necessityPermission(
                        viewModel = viewModel,
                        settingType = settingType,
                        isIndividual = shouldShowIndividual,
                        isAutoStart = shouldShowAutoStart,
                        onShowQQGroupOption = ActionRunner(
                            context = context,
                            navigator = navigator,
                            onQQSettingsRequested = permissionChecker
                        )
                    )
                    addSpacer(20f, Modifier)
                }
                // Shown in both variants and given the shared state holder.
                backgroundPermission(
                    showHint,
                    state,
                    isNecessity,
                    null,
                    settingType = settingType
                )
                // Only the "type_necessity_with_dynamic_island" type gets the finishing section;
                // its ActionDispatcher receives the same grantedState that drives the header
                // above.
                if (settingType == "type_necessity_with_dynamic_island") {
                    Spacer(modifier = Modifier.height(20.dp))
                    finishBottomUI(
                        ActionDispatcher(
                            grantedState = grantedState,
                            onZenteNixSettingRequested = onZenteNixClick,
                            context = context,
                            viewModel = viewModel
                        )
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
            // Sits outside the scrolling column, so in the optional variant the bottom UI stays
            // fixed below the scroll area, with the same 20dp side padding as the body.
            if (!isNecessity) {
                Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                    backgroundBottomUI(
                        state = state,
                        showHint = showHint,
                        onZenteNixSettingRequested = onZenteNixClick,
                        null
                    )
                }
            }
        }
    }
}

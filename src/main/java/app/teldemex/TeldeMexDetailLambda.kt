/*
 * Compose content for the fish work detail screen. It gets a TeldeMexViewModel and draws a
 * full-size background image under a vertically scrolling column. The column holds a group card
 * built from the view model's values and a row of two equal-width buttons that run
 * TeldeMexEventAction with kinds 0 and 1. Below them come the Friday and event info sections.
 */
package app.teldemex

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OooO00o_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.folder.compose.TeldeMexPacket
import app.folder.compose.TeldeMexGroup
import app.folder.compose.EventInfo
import app.folder.compose.FridayInfo
import io.belvinor.android.box.R
import app.compose.host.advancedShadow

object TeldeMexDetailLambda {

    // Background image with the scrollable fish work detail content on top
    val content: @Composable () -> Unit = {
        val teldeMexViewModel = viewModel<TeldeMexViewModel>()
        Box(Modifier.fillMaxSize()) {
            Image(
                painterResource(2131231093),
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // Modifiers apply from the outside in, so the side padding narrows the space
                // first. fillMaxWidth then takes what is left, and aspectRatio sets the height
                // from that width: a 330 dp wide card is about 150 dp tall.
                TeldeMexGroup(
                    Modifier.padding(top = 22.dp)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .aspectRatio(2.2039473f)
                        .advancedShadow(alpha = 0.1f, shadowRadius = 20.dp),
                    teldeMexViewModel.taxiIconRes.value,
                    teldeMexViewModel.mapIconRes.value,
                    teldeMexViewModel.bikeIconRes.value,
                    teldeMexViewModel.walkIconRes.value,
                    teldeMexViewModel.trainIconRes.value,
                    teldeMexViewModel.busIconRes.value,
                    teldeMexViewModel.moneyIconRes.value,
                    teldeMexViewModel.title.value,
                    teldeMexViewModel.moneyText.value,
                    teldeMexViewModel.updateIntervalHours.value,
                    teldeMexViewModel.enabled.value,
                    teldeMexViewModel.subtitle.value
                )
                Row(
                    Modifier.padding(horizontal = 20.dp)
                        .padding(top = 15.dp)
                        .fillMaxWidth()
                ) {
                    // The context is read once here so both remembered actions get the same one.
                    val context = LocalContext.current
                    val eventText = stringResource(R.string.fish_event_btn)
                    // Keyed on the view model and context, remember keeps one action object across
                    // recompositions and builds a new one only when either key changes.
                    val onEventClick = remember(teldeMexViewModel, context) {
                        TeldeMexEventAction(teldeMexViewModel, context, 0)
                    }
                    TeldeMexPacket(
                        Modifier.width(0.dp).weight(1f).clickable(onClick = onEventClick),
                        eventText,
                        R.drawable.icon_folder_fish_work_switch_on
                    )
                    OooO00o_2.OooOoO0(15f, Modifier, currentComposer, 6)
                    val cancelText = stringResource(R.string.fish_event_cancel_btn)
                    val onCancelClick = remember(teldeMexViewModel, context) {
                        // Kind 1 belongs to the cancel button and kind 0 to the event button;
                        // swapping the numbers swaps what each button does.
                        TeldeMexEventAction(teldeMexViewModel, context, 1)
                    }
                    TeldeMexPacket(
                        Modifier.width(0.dp).weight(1f).clickable(onClick = onCancelClick),
                        cancelText,
                        R.drawable.icon_folder_fish_work_switch_off
                    )
                }
                Spacer(Modifier.height(15.dp))
                FridayInfo(Modifier.padding(horizontal = 20.dp))
                // The view model's widgetList is passed as is, so the event section lists whatever
                // the view model holds.
                EventInfo(
                    Modifier.padding(horizontal = 20.dp).padding(top = 15.dp),
                    teldeMexViewModel.widgetList
                )
            }
        }
    }
}

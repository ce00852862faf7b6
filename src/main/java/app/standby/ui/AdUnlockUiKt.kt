/*
 * Builds the full-screen overlay that offers to unlock a widget, either through an advanced-unlock
 * button or by watching an ad, with an information panel on the left and a preview with actions on
 * the right. AdUnlockScreen collects adState from the AdUnlockViewModel and hands each new state
 * to the StandbyViewModel and to the LocalAdHost tracker. It also releases the holder once the
 * screen leaves composition. LeftPanel and RightPanel switch on the same state: during an
 * AdLoadingState the left side shows AwardLoading progress and the right side hides its ad
 * actions, and otherwise both sides pick their content from ChannelConfig.channel. Taps go back
 * into the holder through skip or watchAd, or out to openAdvancedUnlock.
 */
@file:JvmName("AdUnlockUiKt")

package app.standby.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import components.AdFeatureItem
import components.AdInfoCard
import app.explore3.DeviceUtils as ChannelConfig
import device.DeviceSupport
import app.compose.modifier.coloredShadow
import app.image.NetworkImage as RemoteImage
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.launch
import analytics.actions.LocalAnalytics as LocalAdHost
import analytics.events.WidgetTrackable
import standby.StandbyViewModel
import app.standby.ui.WidgetStateHolder as AdUnlockViewModel
import app.standby.ui.StandbyState as AdUnlockState
import app.standby.ui.WidgetState as AdLoadingState

/**
 * Hosts the unlock overlay for one widget. onContinue is not called here directly; it is passed to
 * standbyViewModel.onAdStateChanged on every state change, so that view model decides when to call
 * it.
 */
@Composable
fun AdUnlockScreen(
    modifier: Modifier,
    widgetData: ExploreItemData<*>,
    standbyViewModel: StandbyViewModel = viewModel(),
    widgetStateHolder: AdUnlockViewModel = viewModel(),
    onContinue: () -> Unit,
) {
    // Each emission of adState recomposes the screen, and the new value becomes the key that
    // restarts both LaunchedEffect blocks below.
    val state by widgetStateHolder.adState.collectAsState()
    // The cast throws ClassCastException if the composition local provided above this screen is
    // not a WidgetTrackable, so callers must provide one.
    val adHost = LocalAdHost.current as WidgetTrackable
    // Keyed on state, so a new state cancels any still-running run for the previous state and
    // starts a new one; a value equal to the last one does not restart it.
    LaunchedEffect(state) {
        standbyViewModel.onAdStateChanged(state, onContinue)
    }
    // The Unit key means this runs once per entry into composition, and release is called exactly
    // once when the screen is removed.
    DisposableEffect(Unit) {
        onDispose {
            widgetStateHolder.release()
        }
    }
    val context = LocalContext.current
    Box(modifier = modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = 0.85f))
        // Swallow touches so they don't reach the content underneath
        .pointerInput(Unit) { detectTapGestures { } }) {
        // Each panel gets weight 1f and so half of the width left after the 80dp side padding and
        // the 50dp gap; for a 1000dp-wide screen each panel is (1000 − 160 − 50) / 2 = 395dp.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 80.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeftPanel(Modifier.weight(1f), state)
            Spacer(modifier = Modifier.width(50.dp))
            RightPanel(Modifier.weight(1f), widgetData, widgetStateHolder)
        }
        // Because clickable comes before padding and size, the tap area covers the padding too:
        // 24dp icon plus 30dp on each side gives an 84dp square in the top-end corner, drawn above
        // the Row since it is declared later in the Box.
        Image(
            painter = painterResource(id = R.drawable.ic_launcher_close),
            contentDescription = null,
            modifier = Modifier
                .clickable { standbyViewModel.dismiss() }
                .padding(30.dp)
                .size(24.dp)
                .align(Alignment.TopEnd))
    }

    // remember keeps the same MutableState across recompositions, so whatever handleAdState stores
    // in it is still there on the next state change.
    val pendingAd = remember { mutableStateOf<Any?>(null) }
    // Declared after the first LaunchedEffect with the same key, so on each state change it is
    // launched after onAdStateChanged's effect.
    LaunchedEffect(state) {
        adHost.handleAdState(context, widgetData, pendingAd, state)
    }
}

/**
 * Picks the left-side content: the loading view for an AdLoadingState, otherwise one of two
 * layouts chosen by channel.
 */
@Composable
fun LeftPanel(modifier: Modifier, state: AdUnlockState) {
    when (state) {
        is AdLoadingState -> AwardLoading(modifier, state)
        else -> {
            // A null or empty channel is replaced by a fixed default and written back to
            // ChannelConfig.channel, so later reads, including RightPanel's, see that default.
            val channel = ChannelConfig.channel?.takeIf { it.isNotEmpty() }
                ?: "googleplay".also { ChannelConfig.channel = it }
            // Only these two channel values get the feature list; every other channel, including
            // the default, gets UnlockAdvancedBenefits.
            if ("oppo".equals(channel) || "honor".equals(channel)) {
                Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row {
                        AdInfoCard(
                            name = stringResource(id = R.string.ad_content_title),
                            hint = stringResource(id = R.string.ad_content_description)
                        )
                        Spacer(modifier = Modifier.width(15.dp))
                        AdInfoCard(
                            name = stringResource(id = R.string.ad_size_title),
                            hint = stringResource(id = R.string.ad_size_description)
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    AdFeatureItem(
                        icon = R.drawable.ic_image_content,
                        label = stringResource(id = R.string.ad_content_header),
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                    Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
                    AdFeatureItem(
                        icon = R.drawable.ic_design,
                        label = stringResource(id = R.string.ad_design_header),
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                    Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
                    AdFeatureItem(
                        icon = R.drawable.ic_download,
                        label = stringResource(id = R.string.ad_download_header),
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                    Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
                    AdFeatureItem(
                        icon = R.drawable.ic_widgets,
                        label = stringResource(id = R.string.ad_widgets_header),
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                    // The fifth item and its divider appear only when the device reports shortcut
                    // support, so the list has four or five rows.
                    if (DeviceSupport.isShortcutSupported()) {
                        Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
                        AdFeatureItem(
                            icon = R.drawable.ic_shortcuts,
                            label = stringResource(id = R.string.ad_shortcuts_header),
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                }
            } else {
                UnlockAdvancedBenefits(modifier)
            }
        }
    }
}

/**
 * Shows the widget preview, the advanced-unlock button, and below them either a skip link or a
 * watch-ad button depending on state and channel.
 */
@Composable
fun RightPanel(modifier: Modifier, data: ExploreItemData<*>, widgetStateHolder: AdUnlockViewModel) {
    // Coroutines started here are tied to this composable, so a running skip or watchAd is
    // cancelled if RightPanel leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Collects the same adState flow as AdUnlockScreen, so both panels always switch on the same
    // state.
    val state by widgetStateHolder.adState.collectAsState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 44.dp, bottom = 44.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // A null config or a null previewImg becomes an empty string. weight(1f) with
        // aspectRatio(1f) makes the image a square that fills whatever height the fixed-height
        // rows below leave free.
        RemoteImage(
            data.config?.previewImg.orEmpty(),
            Modifier
                .weight(1f)
                .aspectRatio(1f)
                .coloredShadow(Color.White, 0.3f, 20.dp, 20.dp)
                .clip(RoundedCornerShape(20.dp)),
            null
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Read here in composition because stringResource cannot be called inside the click
        // lambda; the same text is shown on the button and passed to openAdvancedUnlock.
        val unlockTitle = stringResource(id = R.string.unlock_default_advanced_features)
        // RoundedCornerShape(50) is a 50 percent corner radius, which on this 52dp-high row gives
        // fully rounded pill ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(id = R.color.unlock_gradient_start),
                            colorResource(id = R.color.unlock_gradient_end)
                        )
                    ),
                    RoundedCornerShape(50)
                )
                .clickable { openAdvancedUnlock(context, data, unlockTitle) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_unlock),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = unlockTitle,
                style = TextStyle(color = Color.White, fontSize = 16.sp),
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        // While an ad is loading, the actions are replaced by a 52dp spacer, the same height as
        // the watch-ad row, so the preview and unlock button above keep their size.
        when (state) {
            is AdLoadingState -> Spacer(modifier = Modifier.height(52.dp))
            else -> {
                // Same channel resolution as in LeftPanel, including writing the default back when
                // the value is null or empty.
                val channel = ChannelConfig.channel?.takeIf { it.isNotEmpty() }
                    ?: "googleplay".also { ChannelConfig.channel = it }
                if ("oppo".equals(channel) || "honor".equals(channel)) {
                    Text(
                        text = "暂时跳过 >>",
                        modifier = Modifier.clickable {
                            // For these two channels the text link calls skip instead of offering
                            // an ad.
                            coroutineScope.launch { widgetStateHolder.skip(context) }
                        },
                        style = TextStyle(color = colorResource(id = R.color.skip_text), fontSize = 16.sp),
                    )
                } else {
                    // Resolved in composition so the lambda below can pass the title into watchAd.
                    val watchAdTitle = stringResource(id = R.string.watch_ad_to_unlock)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp)
                            .background(Color.White, RoundedCornerShape(50))
                            .border(1.dp, colorResource(id = R.color.ad_highlight), RoundedCornerShape(50))
                            .clickable {
                                coroutineScope.launch { widgetStateHolder.watchAd(context, watchAdTitle, data) }
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_play_video),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = watchAdTitle,
                            style = TextStyle(color = colorResource(id = R.color.ad_highlight), fontSize = 16.sp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows loading progress for a rewarded ad. The message chosen by hasMoreAd and the percentage
 * both come from the AdLoadingState passed in.
 */
@Composable
fun AwardLoading(modifier: Modifier, state: AdLoadingState) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 30.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        Text(
            text = stringResource(id = R.string.ad_video_is_loading),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font("fonts/jxzk.ttf", LocalContext.current.assets))
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_ad_loading),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(15.dp))
        // hasMoreAd true selects the head string and false selects the content string.
        Text(
            text = stringResource(id = if (state.hasMoreAd) R.string.item_is_valid_when_no_ads_head else R.string.item_is_valid_when_no_ads_content),
            style = TextStyle(color = Color.White, fontSize = 14.sp),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(15.dp))
        // The percentage is built by concatenation: with progress 40 the text is the resolved
        // string followed directly by "40%", with no separator added.
        val unlockTitle = stringResource(id = R.string.ad_video_loading_percent)
        Text(
            text = unlockTitle + "" + state.progress + "%",
            style = TextStyle(color = colorResource(id = R.color.ad_highlight), fontSize = 16.sp),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Left-side panel for channels outside the two special values: a title in the asset font, an image
 * that takes the free height, and a tip line below.
 */
@Composable
fun UnlockAdvancedBenefits(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 30.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.goog_content_for_ad_to_be_designed),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontFamily = FontFamily(Font("fonts/jxzk.ttf", LocalContext.current.assets))
            ),
        )
        Spacer(modifier = Modifier.height(25.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_ad_performing),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(id = R.string.ad_performing_position_tip),
            style = TextStyle(color = Color.White, fontSize = 14.sp),
            textAlign = TextAlign.Center,
        )
    }
}

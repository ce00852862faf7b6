/*
 * Builds a bottom-sheet dialog that lets the user pick an installed music app and open it.
 * MusicJumpScreen reads apps from rememberAppSelectorState, keeps those whose package
 * isMusicPackage accepts, and reads a cached last choice from SelectedAppStore under
 * "key_music_jump_last_selected_app". If a last choice exists and the local expand flag is false,
 * the sheet shows only that app through MusicAppItem plus a MusicAppExpand row. Tapping that row
 * sets expand and switches the sheet to the full list. Tapping an app in the full list launches it
 * and stores it as the new last choice, so the next opening shows it first.
 */
package app.music.ui

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.dispatch.SelectedAppStore
import app.chart.dispatch.rememberAppSelectorState
import common.addSpacer
import modifiers.backgroundRounded
import app.explore3.ActivityLauncher
import app.language.ui.clipToRoundedCorners
import app.ui.drawable.rememberDrawablePainter
import app.musicapps.isMusicPackage
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import io.belvinor.android.box.R

// ═══════════════════════════════════════════════════════════════════
// 音乐跳转 Compose UI
// ═══════════════════════════════════════════════════════════════════

/**
 * 展开列表项 — Compose 版
 */
@Composable
fun MusicAppExpand(modifier: Modifier) {
    // The fixed 60dp height minus 21dp vertical padding on each side leaves 18dp of height for the
    // label and arrow.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clipToRoundedCorners(12f)
            .background(Color.White)
            .height(60.dp)
            .padding(horizontal = 10.dp, vertical = 21.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 1f the label fills all width left of the arrow, so its centre alignment
        // centres it in that remaining space rather than across the whole row.
        Text(
            text = stringResource(R.string.cl_music_play),
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = colorResource(R.color.TFColorListBlue),
                fontSize = 13.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
        // The arrow is tinted with the same list blue as the label.
        Image(
            painter = painterResource(R.drawable.ic_cl_go_play_right),
            contentDescription = null,
            modifier = modifier.size(20.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.TFColorListBlue))
        )
    }
}

/**
 * 音乐应用列表项 — Compose 版
 */
@Composable
fun MusicAppItem(
    modifier: Modifier,
    data: ApplicationData
) {
    // The context is needed to load the app's icon from its package.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clipToRoundedCorners(12f)
            .background(Color.White)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fetched through ApplicationData each time this composable runs, then wrapped
        // by rememberDrawablePainter so Image can draw it.
        val iconPainter = rememberDrawablePainter(drawable = data.getDrawableFromPackage(context))
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier.size(50.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The name uses the theme's text colour, while the action label and arrow use a fixed
        // colour resource.
        val colors = BoxColorsLocal.current
        // Weight 1f with one line and an ellipsis cuts long names, so the open label and arrow
        // always keep their width.
        Text(
            text = data.name,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = colors.text,
                fontSize = 14.sp
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // This label sits at its natural width between the name and the arrow.
        Text(
            text = stringResource(R.string.open),
            style = TextStyle(
                color = colorResource(R.color.TFColorListBlue),
                fontSize = 13.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Right
            )
        )
        Spacer(modifier = Modifier.width(5.dp))
        Image(
            painter = painterResource(R.drawable.ic_cl_go_play_right),
            contentDescription = null,
            modifier = modifier.size(20.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.TFColorListBlue))
        )
    }
}

/**
 * 音乐跳转整体 Compose 界面
 */
@Composable
fun MusicJumpScreen(
    onFinish: () -> Unit
) {
    // The selector state supplies the app list, a loading flag and the list scroll state used
    // below.
    val selector = rememberAppSelectorState()
    val context = LocalContext.current
    // The filter is rerun on every recomposition, so the list follows changes to filteredApps.
    val musicApps = selector.filteredApps.filter { data ->
        isMusicPackage(data.appPackage)
    }
    // Only the first cached entry is used; null means nothing was stored yet, and the sheet then
    // opens straight on the full list.
    val lastSelected = SelectedAppStore.readCached("key_music_jump_last_selected_app").firstOrNull()
    // The flag lives only in remember, so it starts false again each time the screen enters
    // composition.
    var expand by remember { mutableStateOf(false) }

    // A 30% black scrim covers the screen, and any tap on it calls onFinish.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable(onClick = onFinish),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The collapsed view wraps its content, while the list and empty states get a fixed 368dp
        // card so fillMaxSize has a bounded height.
        val shouldShowExpand = lastSelected != null && !expand
        // The card is inset 20dp at the sides and 36dp from the bottom. Its empty clickable
        // consumes taps, so touches inside the card do not reach the scrim's onFinish.
        Box(
            modifier = backgroundRounded(
                20f,
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 36.dp)
                    .then(
                        if (shouldShowExpand) Modifier.wrapContentHeight()
                        else Modifier.height(368.dp)
                    )
                    .clickable { /* 阻止点击穿透 */ },
                bgColor = BoxColorsLocal.current.card
            ).fillMaxWidth()
        ) {
            // The bottom padding is 0, so the list can scroll right to the card's lower edge.
            Column(
                modifier = Modifier
                    .padding(20.dp, 20.dp, 20.dp, 0.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 标题栏
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The title is aligned to the Box centre independently of the close icon, so
                    // it stays centred over the full width.
                    Text(
                        text = stringResource(R.string.cl_music_jump_msg),
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyle(
                            color = colorResource(R.color.TFColorALTitle),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center
                        )
                    )
                    // The close icon dismisses through the same onFinish as the scrim.
                    Image(
                        painter = painterResource(R.drawable.ic_cl_enter_close),
                        contentDescription = "close",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(24.dp)
                            .clickable(onClick = onFinish)
                    )
                }

                addSpacer(10f, Modifier)

                // This grey hint sits under the title in every state.
                Text(
                    text = stringResource(R.string.cl_music_jump_choose_msg),
                    style = TextStyle(
                        color = Color(0xFF7E7E7E),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                )

                addSpacer(10f, Modifier)

                // This is the same condition as shouldShowExpand, so the collapsed content always
                // pairs with the wrap-content card.
                if (lastSelected != null && !expand) {
                    Spacer(modifier = Modifier.height(10.dp))
                    MusicAppItem(
                        data = lastSelected,
                        modifier = Modifier.clickable {
                            // The last app is launched directly and the store is not written,
                            // since the app is already the cached choice.
                            ActivityLauncher.launchApp(context, lastSelected.appPackage)
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Setting expand recomposes the sheet into the list or empty branch and grows
                    // the card to 368dp; the stored choice stays unchanged.
                    MusicAppExpand(
                        modifier = Modifier.clickable { expand = true }
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                } else if (musicApps.isEmpty()) {
                    // Filling the card lets the status text centre in the space below the hint.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // While the list is empty, the loading flag decides whether the user sees
                        // a loading message or a no-data message.
                        if (selector.loading.value) {
                            Text(
                                text = stringResource(R.string.loading),
                                modifier = Modifier.align(Alignment.Center)
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.no_data),
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                } else {
                    // The scroll state comes from the selector, so the position is kept as long as
                    // that state is.
                    LazyColumn(
                        state = selector.listState,
                        contentPadding = PaddingValues(vertical = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Each row launches its app and then records it under the same key read
                        // above. The sheet is not dismissed here; only onFinish closes it.
                        items(musicApps) { app ->
                            MusicAppItem(
                                data = app,
                                modifier = Modifier.clickable {
                                    ActivityLauncher.launchApp(context, app.appPackage)
                                    SelectedAppStore.note(
                                        "key_music_jump_last_selected_app",
                                        app as Parcelable?
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Builds the Compose UI for a step-by-step guide and for three full-width dialogs: a
 * matching-device dialog, a paired-device picker and a theme picker. Each dialog is drawn only
 * while its isVisible flag is true. renderGuide lays out one step from NewBeeGuideUiState, top to
 * bottom: an optional skip button, a subtitle header, and a body that plays a video when a URL is
 * given and otherwise shows an image. A footer with page dots and a next button comes last. The
 * header and footer spacing depend on the value of ScreenMetrics.screenWidth(). Every click goes
 * straight to a caller's lambda, so these functions keep no selection or navigation state of their
 * own.
 */
package app.bluetooth.ui

import app.language.ui.LocaleUtils
import app.language.ui.UiHelpers
import app.viewability.ScreenMetrics
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import io.belvinor.android.box.R
import app.ui.theme.buttonBackground
import app.guide.questionnaire.AssetVideoState as AssetVideoViewState
import app.guide.questionnaire.AssetVideoView
import app.guide.questionnaire.rememberAssetVideoViewState
import lifecycle.ObserveLifecycle

@Composable
fun showMatchingBluetoothDialog(
    isVisible: Boolean,
    onShow: () -> Unit,
    address: String,
    name: String,
    onDismiss: () -> Unit,
) {
    // This return comes before the effect and the dialog, so nothing stays in composition while
    // hidden. Each change of isVisible from false to true makes the LaunchedEffect enter again and
    // fire onShow again.
    if (!isVisible) {
        return
    }

    // The effect is keyed on Unit, so onShow runs once each time the dialog enters composition and
    // not on every recomposition.
    LaunchedEffect(Unit) {
        onShow()
    }


    // usePlatformDefaultWidth = false stops the platform width limit, so the content sets its own
    // width. The other two dialogs do the same.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        MatchingBluetoothContent(address, name, onDismiss)
    }
}

@Composable
fun showDeviceSelectDialog(
    isVisible: Boolean,
    pairedDevices: List<Bluetooth>,
    onClick: (Bluetooth) -> Unit,
    onRefresh: () -> Unit,
    onDismissRequest: () -> Unit,
    showDisclaimer: String?,
) {
    if (!isVisible) {
        return
    }
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // DeviceSelectContent returns a function, and the trailing () invokes it inside the
        // dialog. ThemeSelectContent below is called the same way.
        DeviceSelectContent(onRefresh, pairedDevices, onClick, showDisclaimer)()
    }
}

@Composable
fun showThemeSelectDialog(
    isVisible: Boolean,
    selectedTheme: String,
    themes: List<Triple<String, String, Int>>,
    onPreviewClick: (String) -> Unit,
    onItemClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {

    if (!isVisible) {
        return
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // A theme click previews it by its key; the confirm button passes the selected theme on.
        ThemeSelectContent(
            onConfirm = onItemClick,
            selectedTheme = selectedTheme,
            themes = themes,
            onThemeClick = { onPreviewClick(it.first) }
        )()
    }
}


/**
 * A non-empty url always wins over imageResId. The video fills the width minus 8dp on each side.
 * Only an empty url falls back to the image, and an image id of 0 or less leaves the box empty,
 * though it still takes its weighted space.
 */
@Composable
private fun renderBody(
    modifier: Modifier,
    url: String,
    imageResId: Int,
) {
    Box(modifier = modifier) {
        if (url.isNotEmpty()) {
            renderVideoItem(
                Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center), url
            )
        } else {
            renderImageItem(Modifier.align(Alignment.Center), imageResId)
        }
    }
}

// Bottom padding of the footer, larger on bigger screens
private val lowResHeight: Dp
    get() = when {
        // The getter runs on each read, so every footer composition uses the current width. For
        // example, 2300 gives 30dp, 2320 gives 50dp and 2400 gives 100dp.
        ScreenMetrics.screenWidth() <= 2300 -> 30.dp
        ScreenMetrics.screenWidth() <= 2350 -> 50.dp
        else -> 100.dp
    }

/**
 * Page dots appear only when totalSize is above 1, so a one-step guide shows just the 20dp spacer
 * and the button. needAdVideoIcon decides whether the ad icon is passed to renderNextStep as a
 * leading icon.
 */
@Composable
private fun renderFooter(
    modifier: Modifier = Modifier,
    index: Int,
    totalSize: Int,
    nextText: String,
    onNextClick: () -> Unit,
    needAdVideoIcon: Boolean,
) {
    Column(
        modifier = modifier.padding(bottom = lowResHeight),
        verticalArrangement = Arrangement.Top,
    ) {
        if (totalSize > 1) {
            renderIndicator(index, totalSize, Modifier.align(Alignment.CenterHorizontally))
        }
        Spacer(modifier = Modifier.height(20.dp))
        val leadingIcon = if (needAdVideoIcon) {
            painterResource(R.drawable.icon_new_bee_ad)
        } else {
            null
        }
        renderNextStep(
            text = nextText,
            onNextClick = onNextClick,
            modifier = Modifier.padding(horizontal = 20.dp),
            leadingIcon = leadingIcon,
        )
    }
}

@Composable
private fun renderImageItem(modifier: Modifier, imageResId: Int) {
    // An id of 0 or below is treated as "no image", and nothing is drawn.
    if (imageResId > 0) {
        Image(
            painterResource(imageResId),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Inside,
        )
    }
}

@Composable
private fun renderHeader(subTitle: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The top gap is 35dp when screenWidth() is 2350 or less and 65dp above that. This is the
        // same 2350 cut-off that ends the footer's middle tier.
        Spacer(modifier = Modifier.height(if (ScreenMetrics.screenWidth() <= 2350) 35.dp else 65.dp))
        Text(
            text = subTitle,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            color = Color.Unspecified
        )
    }

}

@Composable
private fun renderIndicator(index: Int, totalSize: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Draws totalSize dots of 6dp, with an 8dp gap before every dot except the first. Only the
        // dot whose position equals index gets the primary color. For example, index 1 with
        // totalSize 3 gives grey, primary, grey. An index outside 0 until totalSize highlights no
        // dot.
        repeat(totalSize) {
            if (it != 0) {
                Spacer(Modifier.width(8.dp))
            }
            Spacer(
                UiHelpers.backgroundRounded(
                    3, Modifier.size(6.dp), if (index == it) {
                        colorResource(R.color.primary_color)
                    } else {
                        colorResource(R.color.btn_un_enabled_color)
                    }
                )
            )
        }
    }
}

@Composable
fun renderJumpButton(
    modifier: Modifier,
) {
    // The button draws only a bordered label with no click handler. The caller adds the click
    // through the modifier.
    val text = stringResource(R.string.skip)
    Text(
        text = text,
        modifier = UiHelpers.borderWithRoundedCorners(
            radius = 18,
            modifier = modifier,
            width = 1.dp,
            color = colorResource(R.color.skip_button_color)
        ).padding(
            horizontal = 15.dp,
            vertical = 4.dp,
        ),
        fontSize = 14.sp,
        color = colorResource(R.color.skip_button_color),
    )
}

@Composable
fun renderGuide(modifier: Modifier = Modifier, uiState: NewBeeGuideUiState) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        if (uiState.canJump) {
            // The clickable is attached here because renderJumpButton has none. It calls
            // uiState.onJump when the skip label is tapped.
            renderJumpButton(
                modifier = UiHelpers.clipToRoundedCorners(
                    radius = 18,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(
                            end = 20.dp,
                        ),
                ).clickable(onClick = { uiState.onJump() })
            )
        }


        renderHeader(
            uiState.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        )
        // weight(1f) gives the body all the height left after the skip button, header and footer.
        // This keeps the footer at the bottom of the column.
        renderBody(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .weight(1f),
            url = uiState.guideVideoSrc,
            imageResId = uiState.guideSrc
        )
        // The footer receives uiState values and callbacks unchanged. renderGuide holds no state,
        // so the caller must rebuild uiState to move to another step.
        renderFooter(
            index = uiState.currentIndex,
            totalSize = uiState.totalCount,
            nextText = uiState.buttonText,
            onNextClick = uiState.onNextClick,
            needAdVideoIcon = uiState.needAdVideoIcon
        )

    }
}

@Composable
fun renderNextStep(
    text: String,
    onNextClick: () -> Unit,
    modifier: Modifier,
    leadingIcon: Painter?,
) {
    // Clipping comes before background and clickable, so both follow the 12dp corners. Padding
    // comes after clickable, so the padded area is tappable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .buttonBackground()
            .clickable(
                onClick = onNextClick
            )
            .padding(vertical = 14.dp), horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon, only the centered text is drawn. With one, a 20dp-high image and a 4dp
        // gap come before the text.
        leadingIcon?.let { painter ->
            Image(
                painter = painter,
                modifier = Modifier
                    .height(20.dp),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            text = text,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Theme keys in this list show a fixed transparency image instead of a color swatch built from
 * themeResId.
 */
private val transparentThemes = listOf(
    "gif_window_theme_transparent",
)

@Composable
fun renderThemeItem(
    theme: String,
    themeResId: Int,
    name: String,
    themeSelected: Boolean,
    needUnlock: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The thin divider above the row is drawn only for the selected theme, and it is the row's
        // selection marker.
        if (themeSelected) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.3.dp)
                    .background(colorResource(R.color.dialog_divider_color))
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClick,
                )
                .padding(vertical = 10.dp),
        ) {

            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // themeResId is read as a color resource only in the else branch, so it is not
                // used for transparent themes.
                if (transparentThemes.contains(theme)) {
                    Image(
                        painter = painterResource(R.drawable.transparent_icon),
                        contentDescription = null,
                        modifier = UiHelpers.clipToRoundedCorners(Modifier.size(12.dp), 6),
                        contentScale = ContentScale.FillBounds
                    )
                } else {
                    Box(
                        modifier = UiHelpers.backgroundRounded(
                            cornerRadius = 6,
                            modifier = Modifier.size(12.dp),
                            color = colorResource(themeResId)
                        )
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = name,
                    color = Color.Black,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The free-trial badge appears only for the "gif_window_theme_default" key.
                // LocaleUtils.isChineseLocale() chooses between the Chinese and English images.
                if (theme == "gif_window_theme_default") {
                    if(LocaleUtils.isChineseLocale()){
                        Image(
                            painter = painterResource(R.drawable.ic_free_trial_cn),
                            contentDescription = null,
                            modifier = Modifier.height(20.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }else{
                        Image(
                            painter = painterResource(R.drawable.ic_free_trial_en),
                            contentDescription = null,
                            modifier = Modifier.height(20.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }
            // The unlock image is aligned to the end of the Box, outside the Row. It stays at the
            // right edge whatever the length of the name.
            if (needUnlock) {
                Image(
                    painter = painterResource(R.drawable.unlock),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

@Composable
fun renderVideoItem(modifier: Modifier, source: String) {

    // The state is remembered from source and kept across recompositions. ObserveLifecycle passes
    // each lifecycle event on to this state.
    val videoState: AssetVideoViewState = rememberAssetVideoViewState(source)

    ObserveLifecycle { _, event ->
        videoState.onLifecycleEvent(event)
    }


    // 渲染 VideoView
    AssetVideoView(
        modifier = modifier.aspectRatio(1.058997f),
        state = videoState,
        onError = { error: Throwable ->
            Log.e("VideoView", "播放错误", error)
        },
    )
}

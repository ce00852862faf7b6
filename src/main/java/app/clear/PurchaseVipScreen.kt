/*
 * Draws the VIP purchase screen: an asset video at the top, and a block anchored to the bottom
 * where a mask image sits behind a column holding the header, medal wall, feature list and plan
 * sheet, with a back or close button drawn on top. PurchaseVipScreen derives one flag, isPlaying,
 * from purchaseEnabled and the screen ViewModel's playback state. It passes that flag to the
 * feature wall, which uses it to reveal the extra row, and to the back button, which uses it to
 * pick an icon. The content column fades in over 500 ms once the screen first composes, and a
 * toast reports a playback error while isPlaying holds. paymentAgreement separately builds the
 * tappable agreement line, whose link spans carry URL or tagged string annotations.
 */
package app.clear

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.explore.viewmodel.MainViewModel as PurchaseViewModel
import app.explore.viewmodel.TrimStateViewModel
import app.guide.questionnaire.AssetVideoView
import app.guide.questionnaire.rememberAssetVideoViewState
import app.language.ui.LocaleUtils
import app.links.Channel2
import app.links.WebUrls
import app.membership.PayWallSheet
import app.purchase.PurchaseProduct
import app.compose.host.dpTextUnit as nonScaledSp
import app.ui.theme.BoxTheme
import io.belvinor.android.box.R

/**
 * Composable content for the purchase screen - video background.
 */
@Composable
fun PurchaseBackgroundVideo() {
    // The height follows from the width through the 0.7361111 width-to-height ratio, so on a 360
    // dp wide screen the video is about 489 dp tall. The video is read from the app's assets by
    // its path.
    AssetVideoView(
        Modifier
            .fillMaxWidth()
            .aspectRatio(0.7361111f),
        rememberAssetVideoViewState("video/purchase-vip-bg.mp4"),
    )
}

/**
 * Background mask overlay composable.
 */
@Composable
fun BackgroundMask() {
    // FillBounds stretches the drawable to whatever size the enclosing Box gives it and ignores
    // the drawable's own aspect ratio, so the mask always covers the whole block behind the
    // content column.
    Image(
        painter = painterResource(id = R.drawable.bg_vip_mask),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Header image above the medal wall.
 */
@Composable
fun BoxHeader() {
    // Only the width is fixed, at 167 dp; FillWidth scales the drawable so that its height follows
    // its own aspect ratio.
    Image(
        painter = painterResource(id = 2131232917),
        contentDescription = null,
        modifier = Modifier.width(167.dp),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Feature wall composable displaying the list of VIP features.
 * 
 * @param modifier Not used
 * @param isVip Whether the trailing extra row is visible
 */
@Composable
fun ColumnScope.FeatureWall(modifier: Modifier?, isVip: Boolean) {
    Column(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows are separated by 2 dp spacers. Four rows always appear, and a fifth theme row
        // appears only when LocaleUtils reports a Chinese locale.
        IconWithDescription(R.drawable.ic_task, stringResource(R.string.task_feature))
        Spacer(Modifier.height(2.dp))
        IconWithDescription(R.drawable.ic_dynamic_island, stringResource(R.string.dynamic_island_feature))
        Spacer(Modifier.height(2.dp))
        IconWithDescription(R.drawable.ic_flip, stringResource(R.string.flip_feature))
        Spacer(Modifier.height(2.dp))
        IconWithDescription(R.drawable.ic_more, stringResource(R.string.more_feature))
        if (LocaleUtils.isChineseLocale()) {
            Spacer(Modifier.height(2.dp))
            IconWithDescription(R.drawable.ic_theme, stringResource(R.string.theme_feature))
        }
        // Alpha hides the extra row without removing it from layout. The wall therefore keeps the
        // same height whether isVip is true or false, and the plan sheet below does not shift when
        // the playback state changes.
        Column(Modifier.alpha(if (isVip) 1f else 0f)) {
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_extra),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                )
                Spacer(Modifier.width(8.dp))
                // This row builds its icon and text inline instead of calling IconWithDescription,
                // so it gets no keyword highlighting and its size is 14.sp rather than
                // nonScaledSp.
                Text(
                    text = stringResource(R.string.more_things_about_to_expect),
                    fontWeight = FontWeight.W500,
                    style = TextStyle(
                        color = colorResource(id = R.color.color_FFFFFF_90),
                        fontSize = 14.sp,
                    ),
                )
            }
        }
    }
}

/**
 * Medal text composable displaying title and subtitle.
 * 
 * @param title Medal title
 * @param subtitle Medal subtitle
 */
@Composable
fun MedalText(title: String, subtitle: String) {
    // The title and subtitle stack sits between two 26 by 48 dp medal images, one on each side,
    // and both images are tinted with the same colour resource.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.ic_medal),
            contentDescription = null,
            modifier = Modifier.size(26.dp, 48.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.color_FFFFFF)),
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 14.nonScaledSp,
                    color = colorResource(id = R.color.color_white),
                    fontWeight = FontWeight(630),
                ),
            )
            Text(
                text = subtitle,
                style = TextStyle(
                    fontSize = 10.nonScaledSp,
                    color = colorResource(id = R.color.color_white),
                    fontWeight = FontWeight(380),
                ),
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_medal_look_right),
            contentDescription = null,
            modifier = Modifier.size(26.dp, 48.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.color_FFFFFF)),
        )
    }
}

/**
 * Icon with description composable.
 * 
 * @param icon Drawable resource ID
 * @param description Description text
 * @param modifier Modifier for styling
 */
@Composable
fun IconWithDescription(
    @DrawableRes icon: Int,
    description: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the outer Row only; the icon is always 28 dp, with an 8 dp gap
    // before the text.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val painter = painterResource(id = icon)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))

        // The first keyword found in the description is drawn in its own colour
        val tips = buildAnnotatedString {
            val highlightText = listOf("100%", "专属功能", "500+", "12,000+", "70,000+", "200,000+", "VIP", "วีไอพี")
            // List order decides which keyword wins, not where the keyword occurs in the text. For
            // "VIP 100%", both "100%" and "VIP" match, and "100%" is chosen because it comes
            // earlier in the list.
            val highlight = highlightText.filter { description.contains(it) }.firstOrNull().orEmpty()
            // With one occurrence the split yields two parts. Splitting "500+ templates" on "500+"
            // gives ["", " templates"], so the line is rebuilt as an empty prefix, the styled
            // "500+", and then " templates".
            val des = description.split(highlight)
            append(des[0])
            withStyle(style = SpanStyle(color = colorResource(id = R.color.color_white))) {
                append(highlight)
            }
            append(des[1])
        }

        // The base style sets the colour, the weight and a size of 14 nonScaledSp for the whole
        // string; the span added in the builder overrides only the keyword's colour.
        Text(
            text = tips,
            style = TextStyle(
                color = colorResource(id = R.color.color_white),
                fontWeight = FontWeight.W500,
                fontSize = 14.nonScaledSp,
            ),
        )
    }
}

/**
 * Medal wall composable displaying medal categories.
 */
@Composable
fun MedalWall() {
    Row {
        MedalText(
            title = stringResource(R.string.vip_medal),
            subtitle = stringResource(R.string.vip_medal_description),
        )
        Spacer(Modifier.width(15.dp))
        MedalText(
            title = stringResource(R.string.road_medal),
            subtitle = stringResource(R.string.road_medal_description),
        )
    }
}

/**
 * Main purchase VIP screen composable.
 *
 * @param purchaseViewModel State holder passed on to the plan sheet.
 * @param screenVm ViewModel with the screen's playback and error state.
 * @param purchaseEnabled Whether purchasing is enabled.
 * @param navigateToFinish Called when the back button is clicked.
 */
@Composable
fun PurchaseVipScreen(
    purchaseViewModel: PurchaseViewModel,
    screenVm: TrimStateViewModel = viewModel(),
    purchaseEnabled: Boolean,
    navigateToFinish: () -> Unit,
) {
    val context = LocalContext.current
    // When purchaseEnabled is false, isPlaying stays false whatever screenVm.isPlaying holds,
    // which keeps the extra feature row invisible and means the close icon is never chosen.
    val isPlaying = purchaseEnabled && screenVm.isPlaying.value
    // Fades in the content column after the first composition
    var showFrameworkAlpha by remember { mutableStateOf(false) }
    // The animated value starts at 0 and, once the flag flips, moves to 1 over tween(500), which
    // is 500 ms. It drives the content column's alpha, not the mask image's alpha.
    val backgroundMaskAlpha by animateFloatAsState(
        targetValue = if (showFrameworkAlpha) 1f else 0f,
        animationSpec = tween(500),
    )
    // Because the effect is keyed on Unit, it runs once each time the screen enters composition,
    // so the fade plays when the screen appears and not on recomposition.
    LaunchedEffect(Unit) { showFrameworkAlpha = true }

    // The effect restarts whenever hasError changes. The toast shows only when the new value is
    // true and isPlaying held in that composition, so an error that stays true does not toast
    // again.
    LaunchedEffect(screenVm.hasError.value) {
        if (isPlaying && screenVm.hasError.value) {
            Toast.makeText(context, context.getText(R.string.sorry_unable_to_play), Toast.LENGTH_SHORT).show()
        }
    }

    // navigationBarsPadding keeps the bottom block and the plan sheet above the system navigation
    // bar. The video is added first, so it is drawn beneath the later children.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    ) {
        PurchaseBackgroundVideo()

        // Bottom-aligned block: the mask behind the fading content column
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(IntrinsicSize.Min)
                .animateContentSize(),
        ) {
            // Because the mask is drawn first, it lies beneath the content column. The Box height
            // is set to its children's minimum intrinsic height, and animateContentSize animates
            // any change to that height.
            BackgroundMask()

            // The column's alpha follows backgroundMaskAlpha, so the header, the walls and the
            // plan sheet fade in together while the mask behind them stays fully opaque from the
            // start.
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .alpha(alpha = backgroundMaskAlpha),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Pushes the content to the bottom
                Spacer(Modifier.weight(1f))
                BoxHeader()
                Spacer(Modifier.height(12.dp))
                MedalWall()
                Spacer(Modifier.height(12.dp))
                FeatureWall(null, isVip = isPlaying)

                // The plan sheet is the column's last child, so it sits at the very bottom, with
                // the header and the walls stacked above it.
                PayWallSheet(Modifier, purchaseViewModel)
            }
        }

        val backButtonHandler = {
            when {
                purchaseEnabled -> navigateToFinish()
                else -> navigateToFinish()
            }
        }

        // The button is declared last in the outer Box, so it draws above the video and the bottom
        // block, at the Box's default top-start position.
        BackButton(
            onClick = backButtonHandler,
            hasPurchased = purchaseEnabled,
            isPlaying = isPlaying,
        )
    }
}

/**
 * Back button composable that adapts based on purchase state.
 * 
 * @param onClick Click handler for button
 * @param hasPurchased Whether purchasing is enabled
 * @param isPlaying Whether video is playing
 */
@Composable
fun BackButton(onClick: () -> Unit, hasPurchased: Boolean, isPlaying: Boolean) {
    // There are three outcomes. If purchasing is disabled, the left arrow shows; if purchasing is
    // enabled and the video is playing, the close icon shows; if purchasing is enabled and nothing
    // is playing, nothing is drawn.
    if (!hasPurchased) {
        // clickable comes before padding(20.dp), so the tappable area is the 28 dp icon plus 20 dp
        // on every side, a 68 dp square placed below the status bar.
        Image(
            painter = painterResource(id = R.drawable.ic_vip_arrow_left),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .clickable { onClick() }
                .padding(20.dp)
                .size(28.dp),
        )
    } else if (isPlaying) {
        Image(
            painter = painterResource(id = R.drawable.ic_vip_close_white),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .clickable { onClick() }
                .padding(20.dp)
                .size(28.dp),
        )
    }
}

/**
 * Composable displaying payment agreement information.
 * 
 * @param modifier Modifier for styling
 * @param product Currently selected product
 * @param selectedPayType Currently selected channel
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun paymentAgreement(
    modifier: Modifier = Modifier,
    product: PurchaseProduct?,
    selectedPayType: Channel2,
) {
    // In inspection mode WebUrls is not read, so previews render without touching those URLs.
    val isPreview = LocalInspectionMode.current

    val termOfService = if (isPreview) "" else WebUrls.agreementUrl
    val privacyPolicy = if (isPreview) "" else WebUrls.privacyUrl

    val agreementTitle = stringResource(R.string.use_agreement)
    val paymentAgreementTitle = stringResource(R.string.payment_agreement)

    // Link texts carry their address as a URL annotation
    val text = buildAnnotatedString {
        // The finished string is a space, the underlined use-agreement title, " & ", the
        // underlined payment-agreement title, ". ", and then the underlined trial text. The three
        // link spans share one colour resource and the underline.
        append("")
        append(" ")
        withStyle(
            SpanStyle(
                color = colorResource(id = 2131100685),
                textDecoration = TextDecoration.Underline,
            ),
        ) {
            // UrlAnnotation attaches termOfService to exactly the characters of agreementTitle, so
            // a lookup at any offset inside that title returns it. privacyPolicy is attached the
            // same way below.
            withAnnotation(UrlAnnotation(termOfService)) {
                append(agreementTitle)
            }
        }
        append(" & ")
        withStyle(
            SpanStyle(
                color = colorResource(id = 2131100685),
                textDecoration = TextDecoration.Underline,
            ),
        ) {
            withAnnotation(UrlAnnotation(privacyPolicy)) {
                append(paymentAgreementTitle)
            }
        }
        append(". ")
        withStyle(
            SpanStyle(
                color = colorResource(id = 2131100685),
                textDecoration = TextDecoration.Underline,
            ),
        ) {
            // Left open; popped together with the style
            pushStringAnnotation(tag = "vipTrial", annotation = "")
            // This trial text is the only range that carries the vipTrial tag, so lookups identify
            // it by the tag alone.
            append(stringResource(id = 2131888080))
        }
    }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // This is the base style for the whole line: 10 sp in the theme's ambientText colour. The link
    // spans override the colour and add the underline.
    val ambientStyle = TextStyle(color = BoxTheme.colors.ambientText, fontSize = 10.sp)

    // ClickableText passes the character offset under the tap. Querying with start and end both
    // equal to that offset returns the annotations whose ranges cover that character, so taps on "
    // & " or ". " match none.
    ClickableText(
        text = text,
        modifier = modifier,
        style = ambientStyle,
        onClick = { offset ->
            text.getUrlAnnotations(start = offset, end = offset)
            text.getStringAnnotations(tag = "vipTrial", start = offset, end = offset)
        },
    )
}

/*
 * Builds a widget purchase screen in Jetpack Compose: a preview of the widget on top and a sheet
 * with two purchase options below. PurchaseWidgetScreen reads the item and both products from
 * ExploreDetailViewModel and hands them to WidgetPreview and PurchaseSheet. PurchaseSheet keeps
 * the chosen option in local state, a Boolean where true means the lifetime product. It reports
 * that choice through onPurchase, which is routed to PaywallListener.purchase together with the
 * finish callback. The back icon in the preview calls the same finish callback.
 */
package app.clear

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import io.belvinor.android.box.R
import app.explore3.ActivityLauncher
import app.links.WebUrls
import app.toast.ToastUtils

import io.belvinor.android.box.data.ExploreItemData
import app.ui.theme.BoxTheme

import app.purchase.PurchaseProduct

import app.explore.viewmodel.ExploreDetailViewModel

/**
 * Draws one selectable card: a 70 dp white rounded box with a title and a caller-supplied line
 * below it. A selected card gets a thicker gold gradient border, and an unselected card gets a
 * thin white border that blends into its white fill. Clicks come from the caller's modifier, which
 * is applied first, so the whole padded area responds.
 */
@Composable
fun PurchaseOption(
    modifier: Modifier,
    selected: Boolean,
    text: String,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    // With infinite offsets Compose stretches the gradient to the box size, so it runs diagonally
    // from the bottom-left corner to the top-right corner.
    val border = if (selected) {
        BorderStroke(
            2.5f.dp,
            Brush.linearGradient(
                0.00f to Color(0xFFF6B502),
                0.15f to Color(0xFFF4E645),
                0.25f to Color(0xFFF5B402),
                0.35f to Color(0xFFEEDF3C),
                0.50f to Color(0xFFF6BD11),
                start = Offset(0.0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0.0f),
            )
        )
    } else {
        BorderStroke(1.dp, Color.White)
    }
    // The first padding sits outside the background and border and insets the card from the screen
    // edges. The second sits inside them and insets the text from the border.
    Column(
        modifier = modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth()
            .height(70.dp)
            .background(Color.White, shape)
            .border(border, shape)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text, style = TextStyle(color = BoxTheme.colors.text, fontSize = 14.sp, lineHeight = 24.sp))
        Spacer(Modifier.height(2.dp))
        content()
    }
}

/** The option's price line: the product's currency and its formatted amount. */
@Composable
fun PurchaseOptionPriceTag(product: PurchaseProduct) {
    Text(product.currency + product.formatPrice(), style = TextStyle(color = BoxTheme.colors.text, fontSize = 12.sp))
}

/**
 * Shows the upgrade notice, two options, an unlock button and the restore and privacy links.
 * onPurchase receives true when the lifetime option is selected and false for the fallback option.
 */
@Composable
fun PurchaseSheet(
    modifier: Modifier,
    data: ExploreItemData<*>,
    lifetimeProduct: PurchaseProduct,
    fallbackProduct: PurchaseProduct,
    onPurchase: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // Starts as true, so the lifetime option is preselected each time this state is first created.
    var selection by remember { mutableStateOf(true) }
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            Modifier.height(100.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val primary = SpanStyle(color = colorResource(R.color.primary), fontSize = 18.sp)
            val accent = primary.copy(color = BoxTheme.colors.accent)
            val app_name = stringResource(R.string.app_name)
            val notice = stringResource(R.string.widget_purchase_detailed_upgrade_notice, app_name)
            Text(
                buildAnnotatedString {
                    append(notice)
                    // highlight the app name inside the notice
                    val index = notice.indexOf(app_name, 0)
                    val lastIndex = index + app_name.length
                    addStyle(primary, 0, index)
                    addStyle(accent, index, lastIndex)
                    addStyle(primary, lastIndex, notice.length)
                },
                style = TextStyle(lineHeight = 25.2.sp)
            )
            Text(
                stringResource(R.string.widget_purchase_detailed_upgrade_remark),
                style = TextStyle(color = colorResource(R.color.primary).copy(alpha = 0.8f), fontSize = 14.sp)
            )
        }
        // Each card's clickable sets the shared selection state, and its selected flag is derived
        // from that same state. Exactly one of the two cards is therefore highlighted at any time.
        PurchaseOption(
            Modifier.clickable { selection = true },
            selection,
            stringResource(R.string.widget_purchase_lifetime)
        ) {
            PurchaseOptionPriceTag(lifetimeProduct)
        }
        Spacer(Modifier.height(15.dp))
        PurchaseOption(
            Modifier.clickable { selection = false },
            !selection,
            stringResource(R.string.widget_purchase_fallback_plans, data.name)
        ) {
            PurchaseOptionPriceTag(fallbackProduct)
        }

        Spacer(Modifier.height(15.dp))
        // A weighted spacer with fill takes all leftover height in the column, which pushes the
        // unlock button and the links to the bottom of the sheet.
        Spacer(Modifier.weight(1f, true))
        Box(
            Modifier
                .padding(horizontal = 25.dp)
                .fillMaxWidth()
                .height(52.dp)
                .background(colorResource(R.color.btn_main), RoundedCornerShape(12.dp))
                .clickable { onPurchase(selection) }
        ) {
            Text(
                stringResource(R.string.widget_purchase_unlock),
                Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = colorResource(2131099859),
                    fontSize = 16.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
            )
        }

        Row(
            Modifier
                .fillMaxWidth()
                .height(124.dp)
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                stringResource(R.string.restore),
                modifier = Modifier.clickable {
                    // Restore only shows a short "wait a moment" toast here. It does not call any
                    // purchase logic.
                    ToastUtils.showShortToast(context.getString(R.string.wait_a_moment))
                },
                style = TextStyle(
                    color = BoxTheme.colors.link,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline,
                )
            )
            Spacer(Modifier.width(40.dp))
            Text(
                stringResource(R.string.custom_purchase_privacy_condition),
                modifier = Modifier.clickable {
                    // Opens the privacy policy page through ActivityLauncher, using the URL from
                    // WebUrls.
                    ActivityLauncher.openWebPage(context, WebUrls.privacyPolicyUrl(), false, false, false, 382)
                },
                style = TextStyle(
                    color = BoxTheme.colors.link,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }
}

/**
 * Top-level screen that splits the height between the preview, which takes the weighted remainder,
 * and the purchase sheet below it.
 */
@Composable
fun PurchaseWidgetScreen(
    viewModel: ExploreDetailViewModel,
    navigateToFinish: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    BoxWithConstraints {
        // The paywall listener is built from the context, a coroutine scope tied to this
        // composition and the view model. It performs the purchase that the sheet requests.
        val paywallListener = PaywallListener(context, scope, viewModel)

        Column(
            modifier = Modifier.navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WidgetPreview(
                Modifier.weight(1f),
                viewModel.item,
                this@BoxWithConstraints.maxHeight,
                navigateToFinish,
            )
            PurchaseSheet(
                Modifier.fillMaxWidth(),
                viewModel.item,
                viewModel.lifetimeProduct ?: return@Column,
                viewModel.fallbackProduct ?: return@Column,
            ) { lifetime -> paywallListener.purchase(lifetime, navigateToFinish) }
        }
    }
}

/**
 * Draws a back icon, the widget's preview image and a dark pill with the item name, all stacked
 * below the status bar inset.
 */
@Composable
@JvmName("WidgetPreview") fun WidgetPreview(
    modifier: Modifier,
    data: ExploreItemData<*>,
    maxHeight: Dp,
    navigate: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            painterResource(R.drawable.ic_back),
            null,
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .clickable { navigate() }
                .size(24.dp),
            tint = BoxTheme.colors.primary,
        )
        Spacer(modifier = Modifier.height(20.dp))

        // A missing config or a missing preview URL both become an empty string, so the image
        // request always receives a non-null model.
        val previewImg = data.config?.previewImg ?: ""
        val name = data.name

        val context = LocalContext.current
        // The request is remembered per context and URL, so recomposition reuses it and a new one
        // is built only when the preview URL changes.
        val request = remember(context, previewImg) {
            ImageRequest.Builder(context)
                .data(previewImg)
                .build()
        }
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 23.dp)
                .fillMaxWidth()
                .weight(1f, false)
                .aspectRatio(if (data.isSmallWidget()) 1.0f else 2.1225805f, true)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.height(20.dp))
        Box(
            Modifier
                .padding(horizontal = 35.dp)
                .fillMaxWidth()
                .height(44.dp)
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .padding(horizontal = 15.dp),
            Alignment.Center
        ) {
            Text(
                name,
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
            )
        }

        Spacer(Modifier.height(40.dp))
    }
}

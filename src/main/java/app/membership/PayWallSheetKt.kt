/*
 * Builds the Compose paywall sheet from the state flows of MainViewModel. PayWallSheet collects
 * the load state, selected index and payment channel, and hands them to ProductWall. ProductWall
 * crossfades between a loading animation, an error panel with retry, and the product content. On
 * success, PayWallProducts shows the plan list and a ContinueButton for the plan at the selected
 * index, whose label is built from trial, period and per-day price. PayWallLifeVipProducts is the
 * lifetime variant: it shows a caller-supplied widget, then the button and payment agreement once
 * the view model has a selected item.
 */
package app.membership

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.links.Channel2 as ActionItem
import app.billing2.ErrorReason
import app.clear.paymentAgreement
import app.explore.viewmodel.ErrorState
import app.explore.viewmodel.MainViewModel
import app.explore.viewmodel.StateMarker
import app.explore.viewmodel.SuccessState
import app.purchase.PurchaseProduct
import app.purchase.BillingPeriod
import theme.appColors
import app.explore3.formatTwoDecimalsFloor
import io.belvinor.android.box.R

/**
 * A pill-shaped button whose label is chosen in order: an explicit text wins; otherwise a product
 * with a trial shows the VIP access string; otherwise the lifetime period shows the full price;
 * any other period shows the period name plus a per-day price.
 */
@Composable
fun ContinueButton(
    modifier: Modifier,
    product: PurchaseProduct?,
    onConfirm: () -> Unit,
    period: BillingPeriod,
    selectedPayType: ActionItem,
    text: String? = null,
) {
    val context = LocalContext.current
    // A null product also gives a null trial here, so the label falls through to the price
    // branches.
    val formatTrial: String? = product?.formatTrial(context)
    val text2 = text ?: (if (formatTrial != null) stringResource(R.string.AccessYourVip) else {
        val formatPrice = product?.let { it.currency + it.formatPrice() }
        if (period == BillingPeriod.life) {
            // formatPrice is currency plus formatted price, or null when there is no product.
            String.format(context.getString(R.string.CoreDave_utils__dfvny), formatPrice)
        } else {
            // Only reached for non-lifetime periods, so the empty lifetime name from formatName
            // never shows here.
            val formatName = period.formatName(context, selectedPayType == ActionItem.WECHAT_PAY_APP)
            // Price per day of the billing period
            val string =
                context.getString(R.string.CoreDave_utils__sbanv, product?.currency.orEmpty() + (product?.run {
                    // amount is divided by 100 before being split over the period's days. For
                    // example, amount 36500 on a year plan gives 365.0 / 365 = 1.0, and 2999 on a
                    // season gives 29.99 / 90 ≈ 0.333, before formatTwoDecimalsFloor formats it.
                    // With no product the price part is an empty string.
                    formatTwoDecimalsFloor(
                        (this.amount / 100.0) / when (period) {
                            BillingPeriod.year -> 365
                            BillingPeriod.season -> 90
                            BillingPeriod.month -> 30
                            BillingPeriod.week -> 7
                            else -> 365
                        }
                    )
                }.orEmpty()))
            "$formatName, ${string}"
        }
    })
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) makes the box take the whole row. A CircleShape background on a 52dp-high box
        // draws as a pill with fully rounded ends.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()

                .background(
                    brush = Brush.linearGradient(
                        listOf(
                            colorResource(R.color.waxo_button_blue_gradient_start),
                            colorResource(R.color.waxo_button_blue_gradient_end)
                        )
                    )
                    , shape = CircleShape
                )
                .clickable(
                    onClick = onConfirm
                )
        ) {
            Text(
                text = text2,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 10.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                    color = colorResource(R.color.gray101010),
                )
            )
        }
    }
}

/**
 * A fixed 288dp panel, the same height as the loading view, so switching between them keeps the
 * sheet from jumping. Each whens below covers every ErrorReason as an expression, so a new reason
 * will not compile until the image, message and button label are all mapped.
 */
@Composable
fun PayWallError(
    modifier: Modifier = Modifier,
    reason: ErrorReason,
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier
            .height(288.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Error Image
        Image(
            painter = painterResource(
                id = when (reason) {
                    // No-product and network errors share one image but get different messages and
                    // button labels.
                    ErrorReason.NO_PRODUCT, ErrorReason.NETWORK_ERROR -> R.drawable.ic_failed_network
                    ErrorReason.MARKET_ERROR -> R.drawable.ic_failed_market
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(90.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Error Message
        Text(
            text = stringResource(
                id = when (reason) {
                    ErrorReason.NO_PRODUCT -> R.string.text_no_premium_subscription
                    ErrorReason.NETWORK_ERROR -> R.string.coroutine3_runtime3
                    ErrorReason.MARKET_ERROR -> R.string.pay_wall_error_market
                }
            ),
            style = TextStyle(
                color = appColors().text,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Retry Button
        Box(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.bg_holder), RoundedCornerShape(26.dp))
                .clickable(onClick = onRetry)
        ) {
            Text(
                text = stringResource(
                    id = when (reason) {
                        // Only NO_PRODUCT gets its own button label; the other two reasons share
                        // one. Every label calls onRetry.
                        ErrorReason.NO_PRODUCT -> R.string.coroutine3_action2
                        ErrorReason.NETWORK_ERROR, ErrorReason.MARKET_ERROR -> R.string.play_request_success
                    }
                ),
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = appColors().text,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * The lifetime variant reads the selected item straight from the view model, not by index. The
 * button and agreement appear only while selectedItem is non-null.
 */
@Composable
fun PayWallLifeVipProducts(modifier: Modifier, viewModel: MainViewModel, customWidget:  @Composable () -> Unit) {
    val context = LocalContext.current
    val loadState = viewModel.itemsState.collectAsState()
    val selectedItem = viewModel.selectedItem.collectAsState()
    val selectedPayType = viewModel.channel.collectAsState()

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        val isLoaded = loadState.value is SuccessState
        // Runs again whenever the products finish or stop loading
        LaunchedEffect(isLoaded) {
            // Re-reads the state inside the effect, so tracking fires only on the change to
            // loaded, not when loading stops. selectedItem may still be null at that moment.
            if (loadState.value is SuccessState) {
                trackLifeVipShown(context, selectedItem.value)
            }
        }
        customWidget()
        Spacer(modifier = Modifier.height(16.dp))
        selectedItem.value?.let {
            // The explicit lifetime text overrides every label branch inside ContinueButton.
            // BillingPeriod.life is passed only to match its signature.
            ContinueButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                product = it,
                onConfirm = { viewModel.requestPurchase(context) },
                period = BillingPeriod.life,
                selectedPayType = selectedPayType.value,
                text = stringResource(R.string.text_lifetime_vip_premium)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(top = 16.dp, bottom = 16.dp)
                    .padding(horizontal = 25.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                paymentAgreement(
                    modifier = Modifier,
                    product = selectedItem.value,
                    selectedPayType = selectedPayType.value
                )
            }

        }

    }
}

@Composable
fun PayWallLoading(modifier: Modifier = Modifier) {
    // Loads the animation from the app assets. The composition stays empty until parsing
    // completes.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("widget-loading.json"))
    Box(
        modifier = modifier
            .height(288.dp)
            .fillMaxWidth()
    ) {
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier.size(120.dp).align(Alignment.Center),
            iterations = LottieConstants.IterateForever
        )
    }
}

/**
 * Binds view-model method references as callbacks, so the children never hold the view model.
 * Reloading calls fetchItems, which drives the load state collected here.
 */
@Composable
fun PayWallSheet(modifier: Modifier, viewModel: MainViewModel,) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
    ) {

        val loadState = viewModel.itemsState.collectAsState()
        // The index is collected separately from the item list, so it must stay within the list
        // that SuccessState carries.
        val selectedIndex = viewModel.selectedIndex.collectAsState()
        val selectedPayType = viewModel.channel.collectAsState()
        ProductWall(
            modifier = Modifier,
            loadState = loadState.value,
            onReload = viewModel::fetchItems,
        ) { products ->
            PayWallProducts(
                modifier = Modifier,
                vipPlans = products,
                index = selectedIndex.value,
                selectPlan = viewModel::selectPlan,
                selectedPayType = selectedPayType.value,
                setSelectedPayType = viewModel::setChannel,
                requestPurchase = viewModel::requestPurchase
            )
        }
    }
}

/**
 * Precondition: index must lie within vipPlans. An empty list or out-of-range index throws
 * IndexOutOfBoundsException on the first lookup.
 */
@Composable
fun PayWallProducts(
    modifier: Modifier,
    vipPlans: List<PurchaseProduct>,
    index: Int,
    selectPlan: (PurchaseProduct) -> Unit,
    selectedPayType: ActionItem,
    setSelectedPayType: (ActionItem) -> Unit,
    requestPurchase: (Context) -> Unit
) {
    val context = LocalContext.current
    val period = vipPlans[index].period
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        // Keyed on the list, so the shown event is logged again whenever a different plan list
        // arrives, not on every recomposition.
        LaunchedEffect(vipPlans) {
            trackPlansShown(context, vipPlans)
        }
        verticalVipPlans(
            modifier = Modifier,
            plans = vipPlans,
            selectedIndex = index,
            selectedPayType = selectedPayType,
            onPlanSelected = selectPlan
        )
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        val value1 = vipPlans[index]
        // text = null lets ContinueButton derive the label from trial, period and per-day price.
        ContinueButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            product = value1,
            onConfirm = { requestPurchase(context) },
            period = period,
            selectedPayType = selectedPayType,
            text = null
        )
        Spacer(
            modifier = Modifier
                .height(15.dp)
        )
    }
}
/**
 * Chooses the view by the load state's runtime type. Every state other than SuccessState and
 * ErrorState, including any not yet defined, shows the loading animation.
 */
@Composable
fun ProductWall(
    modifier: Modifier,
    loadState: StateMarker,
    onReload: () -> Unit,
    content: @Composable (List<PurchaseProduct>) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding()
    ) {
        // Keyed on the state object itself, so any new state instance starts a fade, even between
        // two success states.
        Crossfade(targetState = loadState, label = "LoadState") { state ->
            when (state) {
                is SuccessState -> content(state.data)
                is ErrorState -> PayWallError(reason = state.reason, onRetry = onReload)
                else -> PayWallLoading()
            }
        }
    }
}

/**
 * The plan period's name, as the purchase sheet labels it by ordinal (life has none, year to week
 * one string each). Reading: the WeChat-app channel's own wording stands nowhere in the tree, so
 * both channels get these labels.
 */
private fun BillingPeriod.formatName(context: Context, wechatApp: Boolean): String = when (this) {
    // Lifetime has no period name. ContinueButton takes its lifetime branch before calling this,
    // so the empty string is never shown there.
    BillingPeriod.life -> ""
    // Looked up by raw resource id rather than an R reference; the value must match the generated
    // id for the period label.
    BillingPeriod.year -> context.getString(2131888070)
    BillingPeriod.season -> context.getString(2131888071)
    BillingPeriod.month -> context.getString(2131888072)
    BillingPeriod.week -> context.getString(2131888073)
}

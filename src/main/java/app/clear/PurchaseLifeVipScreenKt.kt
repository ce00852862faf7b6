/*
 * Builds the Compose purchase screen for a lifetime VIP offer. PurchaseLifeVipScreen stacks layers
 * in one Box: the background art first, then a column with the plan header, a limit banner, a
 * scrollable benefit list with payment methods, and the bottom buttons, and finally the close
 * button on top. The MainViewModel flows selectedItem, endTimeFlow and itemsState are collected as
 * Compose state, so the header, the banner count and the crossfaded body recompose whenever those
 * flows emit. A scroll observer sets a hideImage flag once the user drags the list away from its
 * top.
 */
package app.clear

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.explore.viewmodel.MainViewModel
import app.explore.viewmodel.StateMarker
import app.explore3.formatTwoDecimalsFloor
import app.folder.compose.WidgetAction
import app.language.ui.LocaleUtils
import modifiers.backgroundRounded
import app.ui.theme.BoxColorsLocal
import app.compose.host.ActivityContentHost.getTextSize as dpToSp
import io.belvinor.android.box.R

/**
 * Emits two images with no layout of its own, so the caller's Box places both at its top-start
 * corner. The first is stretched with FillBounds to cover the whole box, ignoring its aspect
 * ratio.
 */
@Composable
fun drawBackground() {
    val image = painterResource(R.drawable.bg_purchase_button_life)
    Image(
        painter = image,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    val head = painterResource(R.drawable.bg_purchase_head)

    // FillWidth scales this art to the box width and keeps its proportions, so its height follows
    // the image. Because the Box stacks its children, it lies over the top of the full-size
    // background instead of below it.
    Image(
        painter = head,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * The tap runs a WidgetAction built from the context and 15. It is remembered per context, so the
 * same action object is reused across recompositions and the click lambda only invokes it.
 */
@Composable
fun CloseButton() {
    val context = LocalContext.current
    val image = painterResource(R.drawable.ic_close_purchase)
    // Modifier order sets the hit area. The status-bar inset sits outside clickable, while the
    // 20dp padding sits inside it. The tappable square is therefore 28 + 2 × 20 = 68dp, placed
    // below the status bar.
    Image(
        painter = image,
        contentDescription = null,
        modifier = Modifier
            .statusBarsPadding()
            .clickable(onClick = remember(context) { WidgetAction(context, 15) }.let { action -> { action() } })
            .padding(20.dp)
            .size(28.dp)
    )
}

/**
 * Reads selectedItem as state. While it is null, PriceDisplay receives null for every value and
 * hides both price rows, leaving only the title and the icon.
 */
@Composable
fun Header(viewModel: MainViewModel, modifier: Modifier) {
    val plan = viewModel.selectedItem.collectAsState()

    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // composed builds the gradient border inside a composition for each use of this modifier.
        // The padding comes after the border, so the text is inset 20dp/16dp inside the outline.
        Text(
            text = stringResource(R.string.page_purchase_button_vip),
            modifier = Modifier
                .composed {
                    gradientBorder(
                        colors = listOf(
                            Color(0xffC5FFDA),
                            Color(0xff1EED77)
                        )
                    )
                }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            style = TextStyle(
                color = colorResource(id = R.color.textColorPrimary),
                fontSize = dpToSp(14),
                fontWeight = FontWeight.Bold
            ),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_vip_icon_life),
            contentDescription = null
        )
        PriceDisplay(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            currency = plan.value?.currency,
            // The struck-through price is the lifetime amount times 3.0 (the rate PurchaseVipActivity
            // uses for the lifetime item), in hundredths of the currency unit.
            originalPrice = plan.value?.let {
                // Worked example: an amount of 1999 gives 1999 × 3.0 / 100 = 59.97. That value is
                // then passed to formatTwoDecimalsFloor to produce the string.
                formatTwoDecimalsFloor(
                    it.amount * 3.0 / 100
                )
            },
            price = plan.value?.formatPrice()
        )
    }
}

/**
 * Each row depends only on its own argument being non-null. The struck-through row shows an empty
 * currency prefix when currency is null. Header fills both values from the same plan, so it shows
 * either both rows or neither.
 */
@Composable
fun PriceDisplay(
    currency: String?,
    originalPrice: String?,
    price: String?,
    modifier: Modifier
) {
    Column(modifier = modifier.padding(top = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (originalPrice != null) {
            // Bottom alignment together with equal 20sp font size and line height keeps the
            // currency symbol and the crossed-out number on one baseline.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = currency ?: "",
                    style = TextStyle(
                        color = colorResource(R.color.text_color_price),
                        fontSize = dpToSp(20),
                        lineHeight = dpToSp(20)
                    )
                )
                Text(
                    text = originalPrice,
                    style = TextStyle(
                        color = colorResource(R.color.text_color_price),
                        fontSize = dpToSp(20),
                        lineHeight = dpToSp(20),
                        fontWeight = FontWeight.Bold
                    ),
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }

        if (price != null) {
            // The tip text uses the fixed price color. The amount after it takes the text color
            // from BoxColorsLocal, so it follows the current theme.
            val annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(colorResource(R.color.text_color_price))) {
                    append(stringResource(R.string.life_vip_price_tip))
                }
                withStyle(style = SpanStyle(BoxColorsLocal.current.text)) {
                    append(" $currency$price")
                }
            }

            Text(
                text = annotatedString,
                style = TextStyle(
                    fontSize = dpToSp(24), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
fun VipLimit(viewModel: MainViewModel) {
    // remember keyed on viewModel keeps a single HeightReporter, built with 0, until the view
    // model changes. onGloballyPositioned hands it the layout coordinates on every placement.
    val callback = remember(viewModel) {
        HeightReporter(viewModel, 0)
    }
    // onGloballyPositioned comes first in the chain, so the reported bounds include the 15dp top
    // and 20dp side padding. The rounded background that follows is drawn inside that padding.
    val currencySearchBoxHeight = Modifier.onGloballyPositioned { callback(it) }.padding(
        top = 15.dp
    ).padding(
        horizontal = 20.dp
    )
    Box(modifier = Modifier) {
        // padding(12.dp, 8.dp, 12.dp) sets start, top and end, and leaves the bottom at 0. Each
        // benefit row adds its own 10dp vertical padding.
        Column(modifier = currencySearchBoxHeight.backgroundRounded(
            12f,
            colorResource(id = R.color.color_purchase_card_bg)
        ).padding(12.dp, 8.dp, 12.dp), verticalArrangement = Arrangement.Top) {
            IconWithDescription(
                icon = R.drawable.ic_vip_block_large_text,
                description = stringResource(R.string.page_purchase_vip_benefit1),
                modifier = Modifier.padding(vertical = 10.dp)
            )
            Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
            IconWithDescription(
                icon = R.drawable.ic_vip_add_folder_search_count,
                description = stringResource(R.string.page_purchase_vip_benefit2),
                modifier = Modifier.padding(vertical = 10.dp)
            )
            Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
            IconWithDescription(
                icon = R.drawable.ic_vip_ai_explore,
                description = stringResource(R.string.page_purchase_vip_benefit3),
                modifier = Modifier.padding(vertical = 10.dp)
            )
            Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
            IconWithDescription(
                icon = R.drawable.ic_vip_text_to_speech,
                description = stringResource(R.string.page_purchase_vip_benefit4),
                modifier = Modifier.padding(vertical = 10.dp)
            )
            // The fifth benefit appears only when LocaleUtils reports a Chinese locale. Its
            // divider sits inside the same branch, so dividers always stay between rows and never
            // trail the list.
            if (LocaleUtils.isChineseLocale()) {
                Divider(thickness = 1.dp, color = Color(0x1FABAEB4))
                IconWithDescription(
                    icon = R.drawable.ic_vip_hot_word,
                    description = stringResource(R.string.page_purchase_vip_benefit5),
                    modifier = Modifier.padding(vertical = 10.dp)
                )
            }
        }
        // Drawn after the card, this badge sits above it in the Box, centered at the top. The card
        // starts 15dp lower, so the badge overlaps the card's top edge.
        Text(text = stringResource(R.string.purchase_vip_small_tip_best), modifier = Modifier.align(
            Alignment.TopCenter).background(Brush.linearGradient(listOf(
            Color(0xFF493932), Color(0xFF1C130F)
        )), RoundedCornerShape(8.dp)).padding(8.dp, 6.dp), style = TextStyle(color = colorResource(
            id = R.color.color_purchase_card_bg
        ), fontSize = dpToSp(14), fontWeight = FontWeight.Bold))
    }
}

@Composable
fun PurchaseLifeVipScreen(viewModel: MainViewModel, isYin: Boolean) {
    // itemsState holds the value of endTimeFlow, which the limit banner shows. state holds
    // viewModel.itemsState and is the value the Crossfade switches on.
    val itemsState = viewModel.endTimeFlow.collectAsState()
    val state = viewModel.itemsState.collectAsState()
    val scrollState = rememberScrollState()
    var hideImage = remember { mutableStateOf(false) }
    // Keyed on scrollState, so the collector starts once and survives recompositions. snapshotFlow
    // emits whenever the offset or the maximum changes.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value to scrollState.maxValue }.collect { (value, _) ->
            if (scrollState.isScrollInProgress) {
                // The flag is set only during a user scroll that has left the top. Nothing here
                // sets it back to false, so it stays true for the rest of this composition.
                if (value > 0) {
                    hideImage.value = true
                }
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize(1f)) {
        drawBackground()
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(44.dp))
            Header(viewModel, modifier = Modifier.statusBarsPadding())
            // When state changes, Crossfade fades from the content of the old value to that of the
            // new one. weight(1f) gives the body all the height left under the header.
            Crossfade(targetState = state.value, modifier = Modifier.weight(1f),
                label = "LoadState") { loadState: StateMarker ->
                val context = LocalContext.current
                // Bottom arrangement pushes the banner, the list and the buttons down when
                // together they are shorter than the space the weight provides.
                Column(modifier = Modifier.padding(15.dp), verticalArrangement = Arrangement.Bottom) {
                    Row(
                        modifier = Modifier
                            .backgroundRounded(12f, colorResource(id = R.color.bg_white))
                            .rotatedDashedBorder(
                                strokeWidth = 1.5.dp,
                                color = Color(0xffFF8B69),
                                radius = 12.dp,
                                trailLength = 57.dp,
                                gapLength = 57.dp
                            )
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val annotatedString = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontSize = dpToSp(14),
                                    color = colorResource(id = R.color.textColorPrimary)
                                )
                            ) {
                                append(stringResource(R.string.page_purchase_button_limit_1))
                            }
                            withStyle(
                                style = SpanStyle(
                                    fontSize = dpToSp(22), color = Color(0xffffF866),
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                // The count is set off by a leading space and styled larger, bold
                                // and yellow between the two 14sp parts. For example, a value of 3
                                // reads as limit_1, then " 3", then limit_2.
                                append(
                                    " ${itemsState.value}"
                                )
                            }
                            withStyle(
                                style = SpanStyle(
                                    fontSize = dpToSp(14),
                                    color = colorResource(id = R.color.textColorPrimary)
                                )
                            ) {
                                append(stringResource(R.string.page_purchase_button_limit_2))
                            }
                        }
                        // weight(1f) lets the text take whatever width the Row has left after the
                        // fixed 100dp button.
                        Text(text = annotatedString, textAlign = TextAlign.Center, modifier = Modifier.weight(1f))
                        // The button opens the page input screen through InputActivity, using the
                        // context captured inside the Crossfade content.
                        Button(
                            onClick = { InputActivity.startPageInput(context) },
                            modifier = Modifier
                                .width(100.dp)
                                .height(36.dp),
                            colors = ButtonDefaults.buttonColors(colorResource(id = R.color.btn_bg_enable)),
                        ) {
                            Text(
                                text = stringResource(R.string.page_purchase_button_limit_3),
                                style = TextStyle(
                                    fontSize = dpToSp(16),
                                    fontWeight = FontWeight.Bold,
                                    color = colorResource(id = R.color.textColorPrimary)
                                )
                            )
                        }
                    }

                    // Only this inner column scrolls, and it uses the same scrollState watched
                    // above. The banner and the bottom buttons therefore stay in place while the
                    // benefits and payment methods move.
                    Column(modifier = Modifier.verticalScroll(scrollState)) {
                        VipLimit(viewModel)
                        PaymentMethodSelectView(viewModel = viewModel)
                    }

                    // isYin is passed through unchanged. The context is the same one the banner
                    // button uses.
                    BottomButtons(viewModel = viewModel, isYin = isYin, context = context)
                }
            }
        }
        // Placed last in the Box, the close button is drawn over the background and header and
        // receives taps before them.
        CloseButton()
    }
}

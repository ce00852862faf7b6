/*
 * Renders a vertical list of purchase plans as tappable rows, one per PurchaseProduct.
 * verticalVipPlans turns each product's period, trial, currency and amount into display strings.
 * It passes them to VerticalVipPlanItem, which draws the row, a gradient border when selected, an
 * optional struck-through price and an optional corner tag. Selection is not kept here: the caller
 * supplies selectedIndex and receives taps through onPlanSelected.
 */
package app.membership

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.lambda.BrushFactory
import app.explore3.formatTwoDecimalsFloor
import app.language.ui.LocaleUtils
import app.links.Channel2 as ActionItem
import app.purchase.BillingPeriod
import app.purchase.PurchaseProduct
import io.belvinor.android.box.R

/**
 * Draws a single plan row. When originalPrice is non-null, currency plus originalPrice appear
 * struck through above price, and price switches to a different color resource.
 */
@Composable
fun VerticalVipPlanItem(
    modifier: Modifier,
    title: String,
    currency: String,
    originalPrice: String?,
    price: String,
    tag: String?,
    selected: Boolean
) {
    // The selected row gets a five-stop gradient border. Unselected rows still pass two
    // transparent stops, so the same border modifier runs in both states with no visible effect.
    val brush = if (selected) {
        listOf(
            Color(0xBFF6BD11),
            Color(0xBFEEDF3C),
            Color(0xBFF5B402),
            Color(0xBFF4E645),
            Color(0xBFF6B502)
        )
    } else {
        listOf(Color.Transparent, Color.Transparent)
    }
    // The fill color also depends on selection, so the selected row differs by both border and
    // background.
    val background = if (selected) {
        colorResource(R.color.pep_86_material_brush_start)
    } else {
        colorResource(R.color.pep_86)
    }

    val textColor = colorResource(R.color.pep_0)
    // Shared by the title and price texts. includeFontPadding = false keeps the 16sp text
    // vertically tight inside the 56dp row.
    val textStyle = TextStyle(
        color = textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

    Box(modifier = modifier) {
        // The 6dp top offset only applies when a tag exists, leaving room for the tag box that the
        // outer Box draws at its top-left over the row.
        Row(
            modifier = Modifier
                .padding(top = if (tag != null) 6.dp else 0.dp)
                .fillMaxSize()
                .height(56.dp)
                .composed {
                    // composed creates the border modifier per composition, so each row builds its
                    // own BrushFactory from its brush colors.
                    with(BrushFactory(brush)) { Modifier.customGradientBorder() }
                }
                .background(
                    color = background,
                    shape = RoundedCornerShape(14.dp)
                )
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,

                style = textStyle
            )
            // The weighted spacer takes all leftover width, pushing the price column to the row's
            // right edge.
            Spacer(modifier = Modifier.width(0.dp).weight(1f))
            Column(
                horizontalAlignment = Alignment.End
            ) {
                if (originalPrice != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = currency,
                            style = textStyle
                        )
                        Text(
                            text = originalPrice,
                            style = textStyle,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }

                Text(
                    text = price,
                    style = if (originalPrice != null) {
                        textStyle.copy(colorResource(2131099746))
                    } else {
                        textStyle
                    }
                )
            }
        }

        // The tag is drawn after the Row inside the same Box, so it sits on top of the row
        // content.
        if (tag != null) {
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.p_1),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            ) {
                Text(
                    text = tag,
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }

            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

/**
 * 显示套餐/价格组件
 */
@Composable
fun verticalVipPlans(
    modifier: Modifier,
    plans: List<PurchaseProduct>,
    selectedIndex: Int,
    selectedPayType: ActionItem,
    onPlanSelected: (PurchaseProduct) -> Unit
) {
    // Rows are stacked with 10dp gaps. Each row's index is compared with selectedIndex to decide
    // its selected look.
    Column(
        modifier = modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        plans.forEachIndexed { index, entity ->
            val productPeriod = entity.period
            val factor = productPeriod.factor
            val selected = selectedIndex == index

            // A non-null trial string changes both the title and the subtitle into their
            // free-trial forms.
            val trialStr = entity.formatTrial(context)
            val textPrice = "${entity.currency}${entity.formatPrice()}"

            val schemeName = if (trialStr != null) {
                stringResource(R.string.text_free_trial, trialStr)
            } else {
                // The period label gets a flag telling whether WeChat app pay is the chosen pay
                // type.
                productPeriod.label(context, selectedPayType == ActionItem.WECHAT_PAY_APP)
            }

            // True only for a yearly plan paid through WeChat app pay. In that case the subtitle
            // drops the period label and shows only currency and price.
            val isWechat = selectedPayType == ActionItem.WECHAT_PAY_APP
                    && productPeriod == BillingPeriod.year

            val subTitle = if(trialStr!=null){
                stringResource(R.string.text_plan_trial_price,textPrice)
            }else{
                val label = if(isWechat) "" else stringResource(productPeriod.labelRes)
                "$label$textPrice"
            }
            // amount is scaled by the period factor and divided by 100.0, e.g. amount 1990 with
            // factor 8 gives 159.2 before formatting. Only lifetime plans show it, struck through.
            val price = formatTwoDecimalsFloor(entity.amount*factor / 100.0)

            // Only lifetime plans get a tag. With factor 8, the Chinese-locale tag is "限时8折",
            // while other locales get (10 − 8) × 10 = "20% OFF".
            val suffix = if (productPeriod == BillingPeriod.life) {
                if (LocaleUtils.isChineseLocale()) {
                    "限时${factor.toInt()}折"
                } else {
                    "${(10 - factor).toInt() * 10}% OFF"
                }
            } else {
                null
            }

            // Each row is 64dp tall and the item's inner row is 56dp, so the extra height holds
            // the tag offset.
            VerticalVipPlanItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clickable {
                        // Taps report the tapped plan. Selection state stays with the caller
                        // through selectedIndex.
                        onPlanSelected(entity)
                    },
                title = schemeName,
                currency = entity.currency,
                originalPrice = if (productPeriod == BillingPeriod.life) price else null,
                price = subTitle,
                tag = suffix,
                selected = selected
            )
        }
    }
}

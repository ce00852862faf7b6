/*
 * Builds a Compose panel for network usage. NetworkDataInfo stacks a tappable header row
 * (Authorization), a chart and the NetworkData usage grid on a white column, and starts
 * launchVipState once when it enters composition. Each composable obtains CountdownViewModel
 * through viewModel(), so within one ViewModelStoreOwner they share a single instance and read its
 * hint, hours, minutes and seconds values. The three usage values go through buildStyledValue,
 * which turns a Long byte count into a large number followed by a smaller unit. BuyVip is a
 * standalone button that builds and invokes the same action as the header row.
 */
package app.time.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.countdown.CountdownViewModel
import utils.formatFileSize
import utils.formatTwoDecimalsFloat
import app.bluetooth.ui2.ComposeCallback as UiActionTask
import app.format.NetworkDataChart
import app.status2.WidgetStateViewModel
import app.time.viewmodel.TimeSettingRefreshLambda
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.R

@Composable
fun Authorization(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val viewModel: CountdownViewModel = viewModel()
    // Modifier order matters here. Clip comes before clickable so the press ripple follows the
    // rounded corners. Padding comes last so the whole padded area is both tappable and painted
    // with the background.
    Row(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // A new action object is built on every tap from the current context and the
                // shared view model, then invoked at once.
                UiActionTask(20, context, viewModel).invoke()
            }
            .background(colorResource(R.color.white_d8))
            .padding(horizontal = 20.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.status_bar_bluetooth),
            fontSize = 16.sp,
            color = BoxColorsLocal.current.primaryText
        )
        // The weight takes all leftover width, which pushes the hint text to the row's right edge.
        Text(
            stringResource(R.string.app_name),
            Modifier.weight(1f),
            fontSize = 12.sp,
            color = BoxColorsLocal.current.secondaryText
        )
        Text(
            viewModel.hint.value,
            fontSize = 12.sp,
            color = BoxColorsLocal.current.tertiaryText
        )
    }
}

@Composable
fun BuyVip(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val viewModel: CountdownViewModel = viewModel()
    // Zero horizontal padding with fillMaxWidth lets TextAlign.Center center the label across the
    // full width. The 14 dp vertical padding alone sets the button's height.
    Text(
        stringResource(R.string.vip_active),
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // the VIP page for the network data widget (this version's buy button)
                UiActionTask(20, context, viewModel).invoke()
            }
            .background(BoxColorsLocal.current.btnBg)
            .padding(horizontal = 0.dp, vertical = 14.dp),
        fontSize = 16.sp,
        color = BoxColorsLocal.current.inverse,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun NetworkData(
    modifier: Modifier = Modifier
) {
    val viewModel: CountdownViewModel = viewModel()
    // IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic height, which
    // here is the left column of two stacked items. Without it, the right box's fillMaxHeight
    // would take the parent's full height limit instead of matching the left column.
    Row(
        modifier.height(IntrinsicSize.Min),
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            // The left column pairs hours with the daily usage title and minutes with the monthly
            // usage title. Both values are formatted as byte sizes, with 16 sp numbers and 12 sp
            // units.
            NetworkDataItem(
                title = stringResource(R.string.widget_title_daily_usage),
                icon = R.drawable.download_white,
                content = buildStyledValue(
                    viewModel.hours.value,
                    BoxColorsLocal.current.primaryText,
                    BoxColorsLocal.current.secondaryText,
                    16.sp,
                    12.sp
                ),
            )
            Spacer(Modifier.height(14.dp))
            NetworkDataItem(
                title = stringResource(R.string.widget_title_monthly_usage),
                icon = R.drawable.upload_white,
                content = buildStyledValue(
                    viewModel.minutes.value,
                    BoxColorsLocal.current.primaryText,
                    BoxColorsLocal.current.secondaryText,
                    16.sp,
                    12.sp
                ),
            )
        }
        Spacer(Modifier.width(14.dp))
        Column(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.white_d8))
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 22.dp, vertical = 26.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The seconds value gets the largest styling in the panel, a 32 sp number with a 14 sp
            // unit.
            Text(
                buildStyledValue(
                    viewModel.seconds.value,
                    BoxColorsLocal.current.primaryText,
                    BoxColorsLocal.current.secondaryText,
                    32.sp,
                    14.sp
                ),
            )
            Text(
                stringResource(R.string.today_data),
                fontSize = 11.sp,
                color = BoxColorsLocal.current.primaryText
            )
        }
    }
}

// Formats the value as a styled number followed by its unit in a smaller style.
fun buildStyledValue(
    value: Long, primaryTextColor: Color, secondaryTextColor: Color,
    numberFontSize: TextUnit, unitFontSize: TextUnit
): AnnotatedString {
    return buildAnnotatedString {
        // The unit span is nested inside the number span. The space after the number therefore
        // keeps the number style, while the unit overrides both color and size. Any SpanStyle
        // field the inner style leaves unset is inherited from the outer one.
        withStyle(
            style = SpanStyle(
                color = primaryTextColor,
                fontSize = numberFontSize
            )
        ) {
            // The byte count split into a number and its unit (B/KB/MB/GB), at most two decimals.
            val (num, unit) = value.formatFileSize()

            // num passes through toFloat before formatTwoDecimalsFloat, so the number part from
            // formatFileSize must convert to Float. The final text is that formatted number, one
            // space, then the unit.
            append(num.toFloat().formatTwoDecimalsFloat())
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = secondaryTextColor,
                    fontSize = unitFontSize
                )
            ) {
                append(unit)
            }
        }
    }
}

@Composable
fun NetworkDataItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: Int,
    content: AnnotatedString
) {
    // Each item is a rounded, tinted card with its title row above the styled value. The title's
    // 24 dp end padding keeps the icon away from the text.
    Column(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.white_d8))
            .padding(horizontal = 11.dp, vertical = 7.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                title,
                Modifier.padding(end = 24.dp),
                fontSize = 11.sp,
                color = BoxColorsLocal.current.primaryText
            )
            // The icon gets a null content description and is drawn at a fixed 14 by 13 dp.
            Image(
                painterResource(icon),
                null,
                Modifier.size(14.dp, 13.dp)
            )
        }
        Text(
            content,
        )
    }
}

@Composable
fun NetworkDataInfo() {
    val viewModel: CountdownViewModel = viewModel()
    val widget: WidgetStateViewModel = viewModel()
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        viewModel.hint.value
    }
    // Because the key is Unit, this effect runs launchVipState once when NetworkDataInfo enters
    // composition, and recompositions do not restart it. The effect's coroutine is cancelled when
    // the composable leaves composition.
    LaunchedEffect(Unit) {
        launchVipState(viewModel, context, widget)
    }

    Column(
        Modifier.background(Color.White)
    ) {
        // The header, chart and usage grid are stacked top to bottom, with the chart and the grid
        // each 14 dp below the item above.
        Authorization()
        NetworkDataChart(Modifier.padding(top = 14.dp))
        NetworkData(Modifier.padding(top = 14.dp))
    }
}

/*
 * Builds the Compose pieces of a health settings screen: tappable label rows, full-width text
 * buttons, a day/hour/minute/second countdown, and three white rounded cards assembled from them.
 * CodeSetting and TimeSetting stack ChoosableItem rows separated by 1 dp divider lines, while
 * SampleMessage combines a heading, CountDownTimer, an expiry line and two HealthButtons. None of
 * these composables keeps state: values arrive as parameters and taps leave through the passed
 * lambdas. The caller therefore owns all state and must recompose with a new millis value for the
 * countdown to change.
 */
package ui.health

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import io.belvinor.android.box.R
import app.language.ui.clipToRoundedCorners
import app.ui.theme.boxTheme as currentColors
import app.ui.theme.BoxTheme

/**
 * Full-width row with the title at the start and caller-supplied content plus a gray arrow at the
 * end; a tap anywhere on the row calls onClick.
 */
@Composable
fun ChoosableItem(
    title: String,
    displayedItem: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        // Both references are centered vertically on the parent, so the title and the trailing
        // group line up even when their heights differ.
        val (text, arrow) = createRefs()
        Text(
            text = title,
            color = BoxTheme.colors.textPrimary,
            fontSize = 14.sp,
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            }
        )
        // The trailing content and the arrow share this Row, so the arrow always follows
        // displayedItem at the end edge.
        Row(
            modifier = Modifier.constrainAs(arrow) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        ) {
            displayedItem()
            // Decorative arrow with no content description; its 15 dp top and bottom padding adds
            // vertical room to the row.
            Image(
                painter = painterResource(R.drawable.ic_arrow_gray),
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp, end = 15.dp, top = 15.dp, bottom = 15.dp)
            )
        }
    }
}

/**
 * Centered text in a 52 dp high, full-width tappable box; shape and fill come entirely from the
 * modifier passed in.
 */
@Composable
fun HealthButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied before clickable, so a clip it carries also bounds the
    // pressed indication, and a weight it carries decides the width inside a Row.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .height(52.dp)
    ) {
        Text(
            text = text,
            color = BoxTheme.colors.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * For 90,061,000 ms, days = 90,061,000 / 86,400,000 = 1. The remainder 3,661,000 gives hours 1,
 * 61,000 gives minutes 1 and 1,000 gives seconds 1, so the tiles read 1, 0 1, 0 1, 0 1.
 */
@Composable
fun CountDownTimer(modifier: Modifier, millis: Long) {
    // Days as one value; hours, minutes and seconds each split into a tens and a ones digit
    val days = millis / (24 * 60 * 60 * 1000)
    // Hours come from what is left after whole days, so they stay in 0..23 for non-negative input;
    // minutes and seconds likewise stay in 0..59.
    val hours = millis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
    val minutes = millis % (60 * 60 * 1000) / (60 * 1000)
    val seconds = millis % (60 * 1000) / (1000)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Negative millis would give negative parts; coerceAtLeast keeps the days tile at 0.
        CountDownDigitItem(digit = days.coerceAtLeast(0).toString())
        Spacer(modifier = Modifier.width(4.dp))
        CountDownUnitItem(unit = "天")
        Spacer(modifier = Modifier.width(4.dp))
        // Any value below 10, including a negative one, shows "0" in the tens tile; 13 hours shows
        // 1.
        CountDownDigitItem(digit = if (hours < 10) "0" else (hours / 10).toString())
        Spacer(modifier = Modifier.width(4.dp))
        // The ones digit is floored at 0, so a negative remainder shows no minus sign; 13 hours
        // shows 3.
        CountDownDigitItem(digit = (hours % 10).coerceAtLeast(0).toString())
        Spacer(modifier = Modifier.width(4.dp))
        CountDownUnitItem(unit = "小时")
        Spacer(modifier = Modifier.width(4.dp))
        CountDownDigitItem(digit = if (minutes < 10) "0" else (minutes / 10).toString())
        Spacer(modifier = Modifier.width(4.dp))
        CountDownDigitItem(digit = (minutes % 10).coerceAtLeast(0).toString())
        Spacer(modifier = Modifier.width(4.dp))
        CountDownUnitItem(unit = "分")
        Spacer(modifier = Modifier.width(4.dp))
        CountDownDigitItem(digit = if (seconds < 10) "0" else (seconds / 10).toString())
        Spacer(modifier = Modifier.width(4.dp))
        CountDownDigitItem(
            digit = (seconds % 10).coerceAtLeast(0).toString(),
        )
        Spacer(modifier = Modifier.width(4.dp))
        CountDownUnitItem(unit = "秒")
    }
}

/**
 * One countdown tile: the text on a 4 dp rounded surface-colored background, padded 7 dp sideways
 * and 6 dp vertically.
 */
@Composable
fun CountDownDigitItem(
    modifier: Modifier = Modifier,
    digit: String,
) {
    Text(
        text = digit,
        color = BoxTheme.colors.textPrimary,
        fontSize = 14.sp,
        modifier = modifier
            .background(
                color = colorResource(id = R.color.surface_background),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 7.dp, vertical = 6.dp),
    )
}

/**
 * Unit label placed between tiles, in the tertiary text color with no background.
 */
@Composable
fun CountDownUnitItem(
    modifier: Modifier = Modifier,
    unit: String,
) {
    Text(
        text = unit,
        color = BoxTheme.colors.textTertiary,
        fontSize = 14.sp,
        modifier = modifier,
    )
}

/**
 * White rounded card of four ChoosableItem rows, each showing its value text and forwarding taps
 * to its own callback.
 */
@Composable
fun CodeSetting(
    modifier: Modifier,
    textHealth: String,
    textSite: String,
    textRoute: String,
    textVehicle: String,
    onHealthClick: () -> Unit,
    onSiteClick: () -> Unit,
    onRouteClick: () -> Unit,
    onVehicleClick: () -> Unit,
) {
    // The clip comes before the background, so the white fill takes the rounded corners. The
    // padding sits inside the fill and indents the rows 20 dp from the start and 15 dp from the
    // end.
    Column(
        modifier = modifier
            .clipToRoundedCorners(radius = 12f)
            .background(Color.White)
            .padding(start = 20.dp, end = 15.dp),
    ) {
        ChoosableItem(
            title = "健康码",
            displayedItem = {
                Text(
                    text = textHealth,
                    color = BoxTheme.colors.textSecondary,
                    fontSize = 14.sp,
                )
            },
            onClick = onHealthClick
        )
        // A 1 dp high spacer filled with the border color acts as the divider, repeated between
        // each pair of rows.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.border_background))
        )
        ChoosableItem(
            title = "场所码扫码",
            displayedItem = {
                Text(
                    text = textSite,
                    color = BoxTheme.colors.textSecondary,
                    fontSize = 14.sp,
                )
            },
            onClick = onSiteClick
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.border_background))
        )
        ChoosableItem(
            title = "行程码",
            displayedItem = {
                Text(
                    text = textRoute,
                    color = BoxTheme.colors.textSecondary,
                    fontSize = 14.sp,
                )
            },
            onClick = onRouteClick
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.border_background))
        )
        ChoosableItem(
            title = "乘车码",
            displayedItem = {
                Text(
                    text = textVehicle,
                    color = BoxTheme.colors.textSecondary,
                    fontSize = 14.sp,
                )
            },
            onClick = onVehicleClick
        )
    }
}

/**
 * White rounded card with a validity heading, the countdown for millis, the expiredTime text and
 * two equal buttons; the left one calls onManual and the right one calls onAuto.
 */
@Composable
fun SampleMessage(
    modifier: Modifier,
    millis: Long,
    expiredTime: String,
    days: Int,
    onManual: () -> Unit,
    onAuto: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clipToRoundedCorners(radius = 12f)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = "核酸阴性证明${days}小时有效期",
            color = currentColors().textPrimary,
            fontSize = 16.sp,
        )
        // millis is passed straight through unchanged; this card does not clamp it or advance it.
        CountDownTimer(modifier = Modifier.padding(top = 20.dp), millis = millis)
        Spacer(modifier = Modifier.height(17.dp))
        Text(
            text = expiredTime,
            color = currentColors().textCaption,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(30.dp))
        // 15 dp outer spacers and an 11 dp gap frame the buttons, and weight(1f) on both splits
        // the remaining width evenly.
        Row {
            Spacer(modifier = Modifier.width(15.dp))
            // The chain clips to a 10 radius before filling, which rounds each button's corners;
            // HealthButton then adds the click handling and the 52 dp height.
            HealthButton(
                text = "手动更新采样时间",
                modifier = Modifier
                    .weight(1f)
                    .clipToRoundedCorners(radius = 10f)
                    .background(colorResource(id = R.color.border_background)),
                onClick = { onManual() }
            )
            Spacer(modifier = Modifier.width(11.dp))
            HealthButton(
                text = "更新为当前时间",
                modifier = Modifier
                    .weight(1f)
                    .clipToRoundedCorners(radius = 10f)
                    .background(currentColors().surfaceBackgroundTertiary),
                onClick = { onAuto() }
            )
            Spacer(modifier = Modifier.width(15.dp))
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

/**
 * White rounded card with two rows, the sample validity period and the hours from sampling to
 * report, each calling its matching callback when tapped.
 */
@Composable
fun TimeSetting(
    modifier: Modifier,
    days: Int,
    hours: Int,
    chooseValidTime: () -> Unit,
    chooseReportUsedTime: () -> Unit,
) {
    Column(
        modifier = modifier
            .clipToRoundedCorners(radius = 12f)
            .background(Color.White)
            .padding(start = 20.dp, end = 15.dp),
    ) {
        // Up to 72 hours is shown in hours, anything longer in whole days
        val validTimeText = if (days <= 72) "${days}小时" else "${days / 24}天"
        // A days value of 48 reads 48 with the hour unit, while 96 gives 96 / 24 = 4 with the day
        // unit. Integer division drops any remainder, so 100 also shows 4.
        ChoosableItem(
            title = "选择采样有效时间",
            displayedItem = {
                Text(
                    text = validTimeText,
                    color = BoxTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            },
            onClick = chooseValidTime
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.border_background))
        )
        // hours is shown as given, followed by the hour unit, with no conversion.
        ChoosableItem(
            title = "采样结果到报告出示时间",
            displayedItem = {
                Text(
                    text = "${hours}小时",
                    color = BoxTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            },
            onClick = chooseReportUsedTime
        )
    }
}

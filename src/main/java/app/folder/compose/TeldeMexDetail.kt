/*
 * Builds Jetpack Compose pieces for card-style widget screens. The pieces are a list of countdown
 * events ending in an add button, a group card showing level images, an amount and a renew button,
 * an icon-and-label tile, and a card counting days until Friday. Most cards use the same chain of
 * shadow, 12 dp rounded clip and white background. Event data goes from a list of CountDownUIState
 * through EventInfo into one EventInfoItem per entry, which turns the day string into the shown
 * number. Taps on the add button and the renew button go to WidgetClickActions with the current
 * Context.
 */
package app.folder.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.belvinor.android.box.R
import image.loadImage
import java.util.Calendar
import kotlin.math.abs
import app.ui.drawable.rememberDrawablePainter as drawablePainter
import app.compose.modifier.coloredShadow
import app.box.compose.WidgetClickActions

/**
 * Full-width tap target that opens the add-event flow through WidgetClickActions.onAddEventClick.
 * EventInfo always places it below the event rows.
 */
@Composable
fun AddNewEventButton(modifier: Modifier) {
    val mContext = LocalContext.current
    // The bottom padding sits ahead of the height, so the 40 dp applies inside it. The button
    // takes up 49 dp in total, and the 9 dp gap lies outside the white card.
    val modifier1 =
        modifier.then(Modifier.padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 9.dp))
    val modifier2 = modifier1.then(Modifier.fillMaxWidth().height(40.dp))
    // The shadow modifier comes before the clip, so the rounded clip only bounds what follows it.
    // The background comes after the clip, so the white fill gets rounded corners. The clickable
    // is last, so its touch area is the clipped, padded card.
    val modifier3 = modifier2.coloredShadow(alpha = 0.1f, shadowRadius = 20.dp)
        .then(Modifier.clip(RoundedCornerShape(12.dp)))
        .then(Modifier.background(Color.White))
        .then(Modifier.clickable { WidgetClickActions.onAddEventClick(mContext) })
    Box(modifier = modifier3, contentAlignment = Alignment.Center) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.widget_text_primary_color))
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = stringResource(R.string.widget_add_memorial_day),
                color = colorResource(R.color.widget_text_primary_color),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Draws one EventInfoItem per event, in list order, with a 10 dp gap after each one. The add
 * button always ends the column. An empty list shows only the button.
 */
@Composable
fun EventInfo(modifier: Modifier, events: List<CountDownUIState>) {
    val eventInfoModifier = modifier
        .then(Modifier.fillMaxWidth())
    Column(
        modifier = eventInfoModifier,
        verticalArrangement = Arrangement.Top,
    ) {
        events.forEach {
            // Each row gets a fresh Modifier rather than the column's modifier. remainDay is
            // passed as a string and parsed inside the row.
            EventInfoItem(
                Modifier,
                it.remainDay,
                it.iconRes,
                it.title
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        AddNewEventButton(Modifier)
    }
}

/**
 * Draws one countdown row: a title area that takes the spare width, a box with the day count, and
 * a fixed unit box. remainDay must be a decimal integer string, because Integer.parseInt throws
 * NumberFormatException on anything else, including an empty string.
 */
@Composable
fun EventInfoItem(modifier: Modifier, remainDay: String, iconUrl: String, text: String) {
    var remainDaySt = remainDay
    var eventTitle = text

    // Example: "-3" appends the widget_past text to the title and shows "3". "0" and "12" pass
    // through unchanged.
    val remain = Integer.parseInt(remainDay)
    // A negative count means the day is already behind us
    if (remain < 0) {
        eventTitle += stringResource(R.string.widget_past)
        remainDaySt = abs(remain).toString()
    }
    Row(
        modifier = modifier
            .then(Modifier.fillMaxWidth())
            .then(Modifier.height(40.dp))
            .coloredShadow(alpha = 0.1f, shadowRadius = 20.dp)
            .then(Modifier.clip(RoundedCornerShape(12.dp)))
            .then(Modifier.background(Color.White))
    ) {
        // Zero width plus weight(1f) lets this inner row fill whatever width the two boxes on the
        // right leave over.
        Row(
            modifier = modifier
                .then(Modifier.width(0.dp))
                .then(Modifier.padding(start = 15.dp))
                .then(Modifier.fillMaxHeight())
                .then(Modifier.weight(1f)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // An empty iconUrl skips the image entirely, so the title starts at the 15 dp left
            // padding with no 24 dp icon slot.
            if (iconUrl.isNotEmpty()) {
                loadImage(iconUrl, Modifier.padding(end = 5.dp).then(Modifier.size(24.dp)), null)
            }
            Text(
                text = eventTitle,
                color = colorResource(R.color.widget_text_title_color),
                fontSize = 14.sp
            )
        }
        // The minimum width is 70 dp, but the box can grow wider when the day number needs more
        // room. This keeps narrow counts aligned across rows.
        Box(
            modifier = Modifier.then(Modifier.defaultMinSize(minWidth = 70.dp)).then(Modifier.fillMaxHeight())
                .then(Modifier.background(colorResource(R.color.widget_text_primary_color))),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = remainDaySt,
                color = Color.White,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
        // Fixed 40 dp box holding the unit label, on a lighter shade of the primary colour.
        Box(
            modifier = Modifier.then(Modifier.width(40.dp)).then(Modifier.fillMaxHeight())
                .then(Modifier.background(colorResource(R.color.widget_text_primary_color50))),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.day),
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Group card. Its level and point parameters are drawable resource ids, not numbers, and each one
 * is drawn as a 13 by 24 dp image. bgRes is also a resource id, loaded through the Drawable API.
 */
@Composable
fun TeldeMexGroup(
    modifier: Modifier,
    currentLevel: Int,
    preLevel: Int,
    preAp: Int,
    currentPreAp: Int,
    currentNoAp: Int,
    preNoAp: Int,
    bgRes: Int,
    title: String,
    money: String,
    titleFontSize: Int,
    showLevelInfo: Boolean,
    moneyTip: String
) {
    val context = LocalContext.current
    // Children of a Box draw in declaration order. The background image at the end therefore draws
    // over both text columns wherever they overlap.
    Box(
        modifier = modifier
            .then(Modifier.clip(RoundedCornerShape(12.dp)))
            .then(Modifier.background(Color.White))
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopStart)
                .then(Modifier.padding(start = 20.dp, end = 0.dp, top = 12.dp, bottom = 0.dp)),
        ) {
            Text(
                text = title,
                color = colorResource(R.color.widget_label_text_color),
                fontSize = titleFontSize.sp
            )
            // When showLevelInfo is false, the left column shows only the title.
            if (showLevelInfo) {
                // The six id images come in pairs, and a widget_point image separates the first
                // pair from the second and the second from the third.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(currentLevel),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp, 24.dp),
                        contentScale = ContentScale.Inside,
                    )

                    Image(
                        painter = painterResource(preLevel),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp, 24.dp),
                        contentScale = ContentScale.Inside,
                    )
                    Image(painter = painterResource(R.drawable.widget_point), contentDescription = null)
                    Image(
                        painter = painterResource(preAp),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp, 24.dp),
                        contentScale = ContentScale.Inside,
                    )
                    Image(
                        painter = painterResource(currentPreAp),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp, 24.dp),
                        contentScale = ContentScale.Inside,
                    )
                    Image(painter = painterResource(R.drawable.widget_point), contentDescription = null)
                    Image(
                        painter = painterResource(currentNoAp),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp, 24.dp),
                        contentScale = ContentScale.Inside,
                    )
                    Image(
                        painter = painterResource(preNoAp),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp, 24.dp),
                        contentScale = ContentScale.Inside,
                    )
                }
            }
        }

        // The right column is pinned to the top end with 30 dp end padding. Its items are centred
        // on each other, not on the card.
        Column(
            modifier = Modifier.align(Alignment.TopEnd)
                .then(Modifier.padding(start = 0.dp, end = 30.dp, top = 0.dp, bottom = 0.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed 97 by 24 dp renew button. The tinted image fills it, and the logo-and-label
            // row is centred on top because it is declared later.
            Box(
                modifier = Modifier
                    .then(Modifier.size(97.dp, 24.dp))
                    .then(Modifier.clickable { WidgetClickActions.onRenewClick(context) }),
            ) {
                Image(
                    painter = painterResource(R.drawable.widget_ic_renew_icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(colorResource(R.color.widget_text_primary_color50))
                )
                Row(
                    modifier = Modifier.align(Alignment.Center),
                ) {
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(R.drawable.ic_medus_logo),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = stringResource(R.string.widget_medus_group_payment),
                        color = Color.White,
                        fontSize = 10.sp
                    )
                }
            }

            Spacer(modifier = Modifier.height(21.dp))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = moneyTip,
                    color = colorResource(R.color.widget_label_text_color),
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The italic fontStyle argument is applied on top of the custom font family given
                // in style.
                Text(
                    text = money,
                    color = Color(0xFF1C1C1B),
                    fontSize = 36.sp,
                    fontStyle = FontStyle.Italic,
                    style = TextStyle(fontFamily = FontFamily(Font(R.font.zam)))
                )
            }
        }
        // The image is fetched with AppCompatResources.getDrawable and wrapped by drawablePainter,
        // not passed to painterResource. FillBounds stretches it to the full width, ignoring its
        // aspect ratio, and it sits 16 dp above the card's bottom edge.
        Image(
            painter = drawablePainter(AppCompatResources.getDrawable(LocalContext.current, bgRes)),
            contentDescription = null,
            modifier = Modifier
                .then(Modifier.padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 16.dp))
                .then(Modifier.fillMaxWidth())
                .then(Modifier.align(Alignment.BottomStart)),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Fixed 50 dp tile with a tinted 24 dp icon and a label, centred. iconRes must be a drawable
 * resource id that painterResource can load.
 */
@Composable
fun TeldeMexPacket(modifier: Modifier, text: String, iconRes: Int) {
    Box(
        modifier = modifier.then(Modifier.height(50.dp))
            .coloredShadow(alpha = 0.1f, shadowRadius = 20.dp)
            .then(Modifier.clip(RoundedCornerShape(12.dp)))
            .then(Modifier.background(Color.White)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.widget_icon_color))
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = text,
                color = colorResource(R.color.widget_desc_color),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Card showing whether today is Friday, using the device's default Calendar time zone and locale.
 */
@Composable
fun FridayInfo(modifier: Modifier) {
    val context = LocalContext.current
    // Days left until Friday, computed once per composition
    val text2 = remember() {
        // Calendar numbers days Sunday = 1 through Saturday = 7, with Friday = 6. So Friday gives
        // 0, Saturday gives -1 (the passed text), and Sunday gives 5. Example: Wednesday (4) gives
        // 2, which is placed between the wait and left-day strings.
        val number: Int = 6 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        if (number == 0) {
            context.getString(R.string.widget_friday_is_today)
        } else if (number < 0) {
            context.getString(R.string.widget_friday_has_pass)
        } else {
            context.getString(R.string.widget_friday_have_to_wait) + "$number" + context.getString(R.string.widget_friday_left_day)
        }
    }
    // The height comes from the full width through the fixed ratio. Example: a width of 300 dp
    // gives a height of about 101 dp.
    Box(
        modifier = modifier
            .then(Modifier.fillMaxWidth())
            .then(Modifier.aspectRatio(2.9646018f))
            .coloredShadow(alpha = 0.1f, shadowRadius = 20.dp)
            .then(Modifier.clip(RoundedCornerShape(12.dp)))
            .then(Modifier.background(Color.White))
    ) {
        Column(
            modifier = Modifier
                .then(Modifier.padding(start = 20.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)),
        ) {
            Spacer(modifier = Modifier.height(23.dp))
            Text(text = "\u4eca\u5929\u662f\u5468\u4e94\u4e48\uff1f", color = colorResource(R.color.widget_text_primary_color), fontSize = 20.sp)
            Spacer(modifier = Modifier.height(5.dp))
            Text(text = text2, color = colorResource(R.color.widget_text_primary_color50), fontSize = 24.sp)
        }
        // The image is pinned to the top end and fills the card's height. It is drawn after the
        // text column, so it draws over any text it overlaps.
        Image(
            painter = painterResource(R.drawable.friday_ic),
            contentDescription = null,
            modifier = Modifier
                .then(Modifier.align(Alignment.TopEnd))
                .then(Modifier.fillMaxHeight()),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(R.color.widget_text_primary_color))
        )
    }
}

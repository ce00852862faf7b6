/*
 * Provides Compose building blocks for settings screens: white, rounded, shadowed cards holding an
 * icon, a title and trailing content. The four BoxSettingHorizontalItem wrappers other than the
 * end arrow all delegate to BoxSettingCustomHorizontalItem, passing their trailing content as a
 * RowScope block that it places after the weighted title column. That item takes its card look
 * from boxSettingDecorator only when isHighlight is true. The vertical tile chooses its corner
 * badge from isVip first, then from isHighlight combined with login and VIP state read from
 * AppPrefs, HttpFacade and UserSession during composition. None of these composables hold state of
 * their own.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.host.advancedShadow
import app.explore3.AppPrefs
import app.user.UserSession
import auth.HttpFacade
import io.belvinor.android.box.R
import kotlinx.coroutines.launch

/**
 * Shows a 14dp warning icon and red 13sp text in a row; the warning row uses it as trailing
 * content when hasWarning is true.
 */
@Composable
fun UnsettleState(modifier: Modifier = Modifier, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.ic_help_warning),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(title, color = colorResource(id = R.color.box_theme_color_red), fontSize = 13.sp)
    }
}

@Composable
fun BoxIconWithTextHorizontalItem(
    modifier: Modifier,
    iconResId: Int,
    text: String,
    onClick: () -> Unit
) {
    // The clip comes after advancedShadow, so only the later modifiers (the click ripple and the
    // white background) are bounded by the 12dp corners.
    Box(modifier = modifier.fillMaxWidth().advancedShadow(Color.Black, 0.07f, 12.dp, 20.dp).clip(RoundedCornerShape(12.dp)).clickable {
        onClick()
    }.background(Color.White)) {
        // The row has only vertical padding and wraps its content, so the icon and text sit as one
        // group centred in the full-width card.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.Center).padding(
                vertical = 12.dp
            )
        ) {
            Image(painter = painterResource(id = iconResId), contentDescription = null)
            Spacer(modifier = Modifier.width(6.dp))
            Text(text, color = colorResource(id = R.color.box_theme_color_33), fontSize = 12.sp)
        }
    }
}

@Composable
fun BoxIconWithTextVerticalItem(
    modifier: Modifier,
    isHighlight: Boolean,
    isVip: Boolean,
    iconResId: Int,
    text: String,
    onClick: () -> Unit
) {
    // Unlike the horizontal item, the box does not fill width here, so the caller's modifier sets
    // the tile's width and the column fills it.
    Box(modifier = modifier.advancedShadow(Color.Black, 0.07f, 12.dp, 20.dp).clip(RoundedCornerShape(12.dp)).clickable {
        onClick()
    }.background(Color.White)) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth().padding(
                vertical = 12.dp
            )
        ) {
            Image(painter = painterResource(id = iconResId), contentDescription = null)
            Spacer(modifier = Modifier.height(6.dp))
            Text(text, color = colorResource(id = R.color.box_theme_color_33), fontSize = 12.sp)
        }
        // Badges are drawn after the column inside a Box, so they overlay the content at the Box's
        // default top-start corner. isVip wins, and isHighlight is only checked when isVip is
        // false.
        if (isVip) {

            Image(
                painter = painterResource(id = R.drawable.ic_box_vip_badge),
                contentDescription = null,
                modifier = Modifier.height(24.dp).width(30.dp)
            )
        } else if (isHighlight) {
            val box = UserSession.getInstance()
            // The badge is suppressed only when every check passes: the stored flag is true (it
            // defaults to false when absent), HttpFacade.current() is non-null, the token is
            // non-empty and the current user is VIP. A null currentUser makes the ?. chain compare
            // null == true, which is false.
            if (AppPrefs.getPref(false, "key_user_wechat_is_login")
                && HttpFacade.current() != null
                && HttpFacade.getCredentials().token.isNotEmpty()
                && box.currentUser
                    ?.isVip == true
                && HttpFacade.getCredentials().token.isNotEmpty()
                && HttpFacade.current() != null
            ) {
                // Logged-in VIP users get no badge
            } else {

                // Example: isVip false, isHighlight true and no stored login flag, so the 43dp
                // badge is shown.
                Image(
                    painter = painterResource(id = R.drawable.ic_setting_badge),
                    contentDescription = null,
                    modifier = Modifier.size(43.dp)
                )
            }
        }
    }
}

@Composable
fun BoxSettingHorizontalItemEndArrow(modifier: Modifier = Modifier) {
    // The 20dp size is added to the caller's modifier, and the icon is tinted with the theme's cc
    // colour.
    Image(
        painterResource(id = R.drawable.ic_arrow_more),
        contentDescription = null,
        modifier = modifier.size(20.dp),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.box_theme_color_cc))
    )
}

@Composable
fun BoxSettingHorizontalItemWithText(
    modifier: Modifier,
    iconResId: Int,
    title: String,
    desc: String,
    isHighlight: Boolean = true,
    isVip: Boolean = false
) {
    // No desc or notes are forwarded, so the desc argument appears as grey trailing text on the
    // right rather than as a subtitle under the title.
    BoxSettingCustomHorizontalItem(
        modifier = modifier,
        isHighlight = isHighlight,
        iconResId = iconResId,
        title = title,
        isVip = isVip
    ) {
        Text(desc, color = colorResource(id = R.color.box_theme_color_99), fontSize = 12.sp)
    }
}

@Composable
fun BoxSettingHorizontalItemSwitchable(
    modifier: Modifier = Modifier,
    isHighlight: Boolean = true,
    iconResId: Int,
    title: String,
    isChecked: Boolean,
    desc: String = "",
    notes: String = "",
    onSwitch: suspend (Boolean) -> Unit
) {
    BoxSettingCustomHorizontalItem(
        modifier = modifier,
        isHighlight = isHighlight,
        iconResId = iconResId,
        title = title,
        desc = desc,
        notes = notes
    ) {
        // The scope is tied to this composition, so a running onSwitch is cancelled if the item
        // leaves the screen. The Switch shows only the isChecked passed in, so it changes only
        // after the caller supplies the new value.
        val scope = rememberCoroutineScope()
        Switch(checked = isChecked, onCheckedChange = { scope.launch { onSwitch(it) } })
    }
}

@Composable
fun BoxSettingHorizontalItemWithUploadState(
    modifier: Modifier,
    isUploading: Boolean,
    isUploadError: Boolean,
    isHighlight: Boolean,
    videoDurationText: String,
    title: String = stringResource(R.string.upload_error_content)
) {

    // The upload icon is fixed, and isHighlight falls to the callee's default of true, so the card
    // look is always applied. The title default comes from stringResource, which is allowed
    // because the default is evaluated in a composable context.
    BoxSettingCustomHorizontalItem(
        modifier = modifier,
        iconResId = R.drawable.ic_setting_upload,
        title = title
    ) {
        Text(text = videoDurationText, color = colorResource(id = R.color.box_theme_color_99), fontSize = 12.sp)
    }

}

@Composable
fun BoxSettingHorizontalItemWithWarning(
    modifier: Modifier,
    iconResId: Int,
    title: String,
    warningText: String,
    normalText: String,
    hasWarning: Boolean
) {
    BoxSettingCustomHorizontalItem(
        modifier = modifier,
        iconResId = iconResId,
        title = title
    ) {
        if (hasWarning) {
            // weight(1f, fill = false) lets long trailing content shrink to the remaining row
            // width without being stretched when it is short.
            UnsettleState(modifier = Modifier.weight(1f, fill = false), title = warningText)
        } else {
            Text(text = normalText, modifier = Modifier.weight(1f, fill = false), color = colorResource(id = R.color.box_theme_color_99), fontSize = 12.sp)
        }
    }
}


@Composable
fun BoxSettingCustomHorizontalItem(
    modifier: Modifier,
    isHighlight: Boolean = true,
    iconResId: Int,
    title: String,
    desc: String = "",
    notes: String = "",
    backgroundColor: Color = Color.White,
    isVip: Boolean = false,
    block: @Composable RowScope.() -> Unit
) {
    // With isHighlight false the caller's modifier is used as is, with no card background, shadow
    // or inner padding.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = if (isHighlight) modifier.boxSettingDecorator(
        backgroundColor = backgroundColor
    ) else modifier) {
        // The weighted column takes the width left after the 15dp spacer and block() are measured,
        // so trailing content keeps its own size at the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    title,
                    color = colorResource(id = R.color.box_theme_color_33),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
                if (isVip) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_rect_common_pro),
                        contentDescription = null,
                        modifier = Modifier.size(width = 33.dp, height = 12.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
                if (notes.isNotEmpty()) {
                    // padding(4.dp) on an empty Spacer gives it an 8dp by 8dp size, which becomes
                    // the gap before the notes tag.
                    Spacer(modifier = Modifier.padding(4.dp))
                    Box(
                        modifier = Modifier.clip(RoundedCornerShape(4.dp))
                            .background(colorResource(id = R.color.setting_tag_background))
                            .padding(vertical = 2.dp)
                            .padding(start = 6.dp, end = 6.dp)
                    ) {
                        Text(notes, color = colorResource(id = R.color.box_theme_color_b4), fontSize = 10.sp)
                    }
                }
            }
            if (desc.isNotEmpty()) {
                // padding(2.dp) gives a 4dp vertical gap between the title row and the
                // description.
                Spacer(modifier = Modifier.padding(2.dp))
                Text(
                    desc,
                    modifier = Modifier.padding(start = 34.dp),
                    color = colorResource(id = R.color.box_theme_color_99),
                    fontSize = 12.sp
                )
            }
        }
        Spacer(modifier = Modifier.width(15.dp))
        block()
    }
}

/**
 * Padding comes after the background, so the 13dp vertical and the 15dp start and 10dp end insets
 * fall inside the coloured card rather than around it.
 */
fun Modifier.boxSettingDecorator(
    backgroundColor: Color = Color.White,
): Modifier {
    return this.fillMaxWidth().advancedShadow(Color.Black, 0.07f, 12.dp, 20.dp).clip(
        shape = RoundedCornerShape(12.dp)
    ).background(
        color = backgroundColor
    ).padding(vertical = 13.dp).padding(start = 15.dp, end = 10.dp)
}

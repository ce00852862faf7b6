/*
 * Builds the Compose screen for the charging animation setting: a header card with an embedded
 * Android switch, an optional trail banner, a preview button, a choice of media source and a card
 * of setting rows. chargingAnimationSetting owns only one piece of state, a counter used to
 * rebuild the header switch. Every other value comes in as a flag, and every change goes out
 * through a callback, so the caller must feed updated flags back for the screen to change.
 * headsetTopForNew wraps a SwitchCompat and reports whether each change came from a press.
 * chargingUpload draws three tiles in which standby overrides the image and video selection.
 */
package app.charging.ui

import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.actions.lambda.GradientBackground.gradientBackground as trailBackground
import app.actions.lambda.GradientBorder.gradientBorder as trailHighlight
import app.language.ui.UiHelpers
import app.charging.ChargingAnimationSettingUiState
import app.compose.components.boxSettingDecorator as settingCard
import app.compose.components.BoxSettingCustomHorizontalItem as settingItem
import app.compose.components.BoxSettingHorizontalItemWithText as settingNavItem
import app.compose.components.BoxSettingHorizontalItemSwitchable as settingSwitchItem
import app.compose.components.BoxIconWithTextVerticalItem as uploadItem
import app.compose.host.ActivityContentHost
import app.explore3.ActivityLauncher
import app.explore3.isChargingFanHidden
import app.explore3.openBottomTextSetting
import app.explore3.openChargingFanSetting
import io.belvinor.android.box.R

/**
 * An outlined, white, rounded button with a tinted arrow icon and a bold label, centred in a Row.
 * The caller's modifier decides its size.
 */
@Composable
fun settingButton(modifier: Modifier, name: String, onClick: () -> Unit) {
    // The caller's modifier goes into the border helper first, so a weight or width set by the
    // caller applies before the border. clickable sits before the vertical padding, so the 12dp
    // above and below the content is part of the tap area.
    val modifier2 = UiHelpers.borderWithRoundedCorners(25, modifier, 1.dp, colorResource(R.color.main_color))
        .background(Color.White)
        .clickable { onClick() }
        .padding(vertical = 12.dp)

    Row(
        modifier = modifier2,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.icon_arrow_right_1),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.main_color))
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = name,
            color = colorResource(R.color.text_bg_sel),
            fontSize = 14.sp,
            fontWeight = FontWeight(600)
        )
    }
}

/**
 * A 1dp line between rows of a settings card. The 36dp start padding and 0dp end padding leave the
 * line short on the left only. The 12dp top and bottom padding set the gap between rows.
 */
@Composable
fun divider() {
    val paddingValues = PaddingValues(
        start = 36.dp,
        top = 12.dp,
        end = 0.dp,
        bottom = 12.dp
    )
    Divider(
        modifier = Modifier.padding(paddingValues),
        color = colorResource(R.color.color_ECECEC),
        thickness = 1.dp,
        startIndent = 0.dp
    )
}

/**
 * Lays out the whole setting screen from the flags passed in. When isEnabled is false, everything
 * after the header is replaced by a short card with only the zenteNix and add-widget rows. Apart
 * from the ad counter this function keeps no state, so every toggle and tap only reaches the
 * caller through its callbacks.
 */
@Composable
fun chargingAnimationSetting(
    modifier: Modifier,
    settingUiState: ChargingAnimationSettingUiState,
    hasAllPermission: Boolean,
    isEnabled: Boolean,
    enhancedStabilityIsClicked: Boolean,
    onSwitchToggle: (Boolean) -> Unit,
    needShowAd: () -> Boolean,
    showAdDialog: () -> Unit,
    isZenteNixOn: Boolean,
    onZenteNixClick: () -> Unit,
    onPermissionClick: () -> Unit,
    onPreviewClick: () -> Unit,
    isTrailEnabled: Boolean,
    trailText: String,
    onTrailClick: () -> Unit,
    onBackgroundPermissionClick: () -> Unit,
    updateEnhancedStabilityIsClicked: (Boolean) -> Unit,
    updateVideo: (Context) -> Unit,
    updateImage: (Context) -> Unit,
    isSwitchOn: Boolean,
    isVideoVoiceOn: Boolean,
    onVideoVoiceStateClick: (Boolean) -> Unit,
    isBottomBtnShow: Boolean,
    onBottomBtnShowClick: (Boolean) -> Unit,
    onAddWidgetClick: () -> Unit,
    isStandbyOn: Boolean,
    updateStandby: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Padding comes before verticalScroll, so the 20dp side margins stay fixed while the content
    // scrolls inside them.
    val modifier2 = modifier
        .fillMaxSize()
        .background(Color.White)
        .padding(
            horizontal = 20.dp
        )
        .verticalScroll(rememberScrollState())

    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.Top
    ) {
        UiHelpers.addSpacer(20f, Modifier)
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The trail border is added only when both flags are true. Otherwise the header gets a
            // bare Modifier and draws no highlight.
            val isShowTrail = isTrailEnabled && isEnabled
            val modifier3 = if (isShowTrail) {
                Modifier.trailHighlight()
            } else {
                Modifier
            }
            // A remembered counter whose only job is to serve as the key below. It survives
            // recomposition and is never read anywhere else.
            val adDialogCount = remember { mutableStateOf(0) }
            // Changing the key throws away this subtree, including the SwitchCompat. The
            // AndroidView factory then builds a new switch, and its update step applies isEnabled.
            // A tap that turned the switch on is undone this way while the ad dialog is shown.
            // Note that the header's icons and status text follow isSwitchOn, while the switch
            // position follows isEnabled.
            key(adDialogCount.value) {
                // The fromUser check matters because the switch listener also fires when update
                // sets isChecked in code. Those calls arrive with fromUser false and are dropped
                // here, so only real presses can reach onSwitchToggle or the ad dialog.
                headsetTopForNew(
                    isEnabled,
                    modifier3,
                    { checked, fromUser ->
                        if (fromUser) {
                            // Turning the animation on may have to go through the ad dialog first
                            if (checked && needShowAd()) {
                                // Rebuilding the switch makes it show isEnabled again until the
                                // feature is really turned on.
                                adDialogCount.value++
                                showAdDialog()
                            } else {
                                // Reached when turning the feature off, or when turning it on and
                                // needShowAd() returns false. The checked value is handed to the
                                // caller unchanged.
                                onSwitchToggle(checked)
                            }
                        }
                    },
                    isSwitchOn
                )
            }
        }

        // A gradient banner showing trailText under the header, under the same condition as the
        // highlight border. The 40dp horizontal padding comes before the background, so it narrows
        // the banner. The 8dp vertical padding comes after clickable, so it counts as tap area.
        val isShowTrail2 = isTrailEnabled && isEnabled
        if (isShowTrail2) {
            val modifier5 = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .trailBackground()
                .clickable(onClick = onTrailClick)
                .padding(vertical = 8.dp)
            Box(
                modifier = modifier5
            ) {
                Text(
                    text = trailText,
                    color = Color.White,
                    fontSize = 12.sp,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        // The weight(1f) on the button lets it take the Row's available width. The Row itself is
        // centred in the Column.
        if (isEnabled) {
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                settingButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    name = stringResource(R.string.detail_permission),
                    onClick = { onPreviewClick() }
                )
            }
        }

        if (isEnabled) {
            // The permission row, with its red dot, appears only while hasAllPermission is false.
            // Tapping anywhere on the row calls onPermissionClick.
            if (!hasAllPermission) {
                UiHelpers.addSpacer(10f, Modifier)
                settingItem(
                    modifier = Modifier.clickable { onPermissionClick() },
                    iconResId = R.mipmap.icon_permission,
                    title = stringResource(R.string.need_background_permission),
                    block = {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(Color.Red, CircleShape)
                        )
                    }
                )
            }
            UiHelpers.addSpacer(15f, Modifier)
            Text(
                text = stringResource(R.string.pic_video_lib),
                color = colorResource(R.color.text_bg_normal),
                fontSize = 14.sp,
                modifier = Modifier.padding(start = 2.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))

            // A tile counts as having media only when the stored type matches and its path is
            // non-empty. For example, windowType "window_type_video" with an empty videoPath gives
            // false, so the video tile is not shown as selected. An image path alone never marks
            // the video tile.
            val isVideoPresentAndTypeVideo =
                settingUiState.windowType == "window_type_video" && settingUiState.videoPath.length > 0
            val isImagePresentAndTypeImage =
                settingUiState.windowType == "window_type_image" && settingUiState.imagePath.length > 0

            // The modifier is passed as null, so chargingUpload falls back to a plain Modifier.
            chargingUpload(
                null,
                context,
                onTrailClick,
                updateVideo,
                updateImage,
                isVideoPresentAndTypeVideo,
                isImagePresentAndTypeImage,
                isStandbyOn,
                updateStandby
            )

            UiHelpers.addSpacer(10f, Modifier)
            Column(
                modifier = Modifier.settingCard(),
                verticalArrangement = Arrangement.Top
            ) {
                // This row opens its screen directly through ActivityLauncher with the composition
                // context, rather than through a callback from the caller.
                settingNavItem(
                    Modifier.clickable { ActivityLauncher.openBottomTextSetting(context) },
                    R.mipmap.icon_bottom_text,
                    stringResource(R.string.bottom_text),
                    "",
                    false
                )
                divider()
                // The clicked flag is recorded before the background permission flow starts. The
                // red dot in block shows only while enhancedStabilityIsClicked is false, so after
                // the first tap the dot goes away once the caller passes the flag back as true.
                settingItem(
                    modifier = Modifier.clickable {
                        updateEnhancedStabilityIsClicked(true)
                        onBackgroundPermissionClick()
                    },
                    isHighlight = false,
                    iconResId = R.mipmap.icon_stability,
                    title = stringResource(R.string.page_preview),
                    block = {
                        if (!enhancedStabilityIsClicked) {
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .background(Color.Red, CircleShape)
                            )
                        }
                    }
                )
                // The charging fan row and the divider in front of it are both skipped when the
                // row is hidden. This keeps two dividers from ending up next to each other.
                val isShowDivider = !ActivityLauncher.isChargingFanHidden(context)
                if (isShowDivider) {
                    divider()
                    settingNavItem(
                        Modifier.clickable { ActivityLauncher.openChargingFanSetting(context) },
                        R.mipmap.icon_charging_fan,
                        stringResource(R.string.charging_fan),
                        "",
                        false
                    )
                }
                divider()
                // The shown state comes only from isVideoVoiceOn. onSwitch just forwards the new
                // value, so the caller has to update that flag for the change to show.
                settingSwitchItem(
                    isHighlight = false,
                    iconResId = R.mipmap.icon_charger_voice,
                    title = stringResource(R.string.charger_voice),
                    isChecked = isVideoVoiceOn,
                    onSwitch = { checked -> onVideoVoiceStateClick(checked) }
                )
                divider()
                settingSwitchItem(
                    isHighlight = false,
                    iconResId = R.mipmap.icon_bottom_btn,
                    title = stringResource(R.string.bottom_btn),
                    isChecked = isBottomBtnShow,
                    onSwitch = { checked -> onBottomBtnShowClick(checked) }
                )
                divider()
                // The second text on this row follows isZenteNixOn: one string when it is on,
                // another when it is off.
                val zenteNixTitle = stringResource(R.string.charging_dynamic)
                val permissionText = if (isZenteNixOn) {
                    stringResource(R.string.permission_granted)
                } else {
                    stringResource(R.string.not_turned_off_permission)
                }
                settingNavItem(
                    Modifier.clickable { onZenteNixClick() },
                    R.mipmap.icon_dynamic_island,
                    zenteNixTitle,
                    permissionText,
                    false
                )
                divider()
                settingNavItem(
                    Modifier.clickable { onAddWidgetClick() },
                    R.mipmap.icon_add_widget,
                    stringResource(R.string.add_widget),
                    "",
                    false
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
        } else {
            // Disabled layout: only the zenteNix row and the add-widget row, built the same way as
            // the last two rows of the enabled card.
            UiHelpers.addSpacer(15f, Modifier)
            Column(
                modifier = Modifier.settingCard(),
                verticalArrangement = Arrangement.Top
            ) {
                val zenteNixTitle = stringResource(R.string.charging_dynamic)
                val permissionText = if (isZenteNixOn) {
                    stringResource(R.string.permission_granted)
                } else {
                    stringResource(R.string.not_turned_off_permission)
                }
                settingNavItem(
                    Modifier.clickable { onZenteNixClick() },
                    R.mipmap.icon_dynamic_island,
                    zenteNixTitle,
                    permissionText,
                    false
                )
                divider()
                settingNavItem(
                    Modifier.clickable { onAddWidgetClick() },
                    R.mipmap.icon_add_widget,
                    stringResource(R.string.add_widget),
                    "",
                    false
                )
            }
        }
    }
}

/**
 * Three equal tiles for choosing the animation source: image, video or standby. The standby tile
 * wins over the others. For example, with an image present and type image but isStandbyOn true,
 * isImageSelected is false and only the standby tile is marked. Each tap clears or sets standby
 * before calling the matching update callback.
 */
@Composable
fun chargingUpload(
    modifier: Modifier?,
    context: Context,
    onTrailClick: () -> Unit,
    updateVideo: (Context) -> Unit,
    updateImage: (Context) -> Unit,
    isVideoPresentAndTypeVideo: Boolean,
    isImagePresentAndTypeImage: Boolean,
    isStandbyOn: Boolean,
    updateStandby: (Boolean) -> Unit
) {
    // A null modifier falls back to a plain Modifier, so callers may pass null.
    val modifier2 = modifier ?: Modifier

    Row(
        modifier = modifier2,
        horizontalArrangement = Arrangement.Start
    ) {
        // The same weight(1f) modifier is reused on all three tiles, so each tile gets one third
        // of the row width left over after the two 10dp spacers.
        val modifier3 = Modifier.weight(1f)
        val isImageSelected = isImagePresentAndTypeImage && !isStandbyOn
        uploadItem(
            modifier3,
            false,
            isImageSelected,
            R.mipmap.icon_upload_image,
            stringResource(R.string.image_text)
        ) {
            // Standby is switched off before the image callback runs. Once the new image is in
            // place, the image tile can show as selected again.
            updateStandby(false)
            updateImage(context)
        }
        Spacer(modifier = Modifier.width(10.dp))

        val isVideoSelected = isVideoPresentAndTypeVideo && !isStandbyOn
        uploadItem(
            modifier3,
            true,
            isVideoSelected,
            R.mipmap.icon_upload_video,
            stringResource(R.string.video_text)
        ) {
            // The video tile also calls onTrailClick, and does so before clearing standby and
            // starting the video update. The image and standby tiles do not call it.
            onTrailClick()
            updateStandby(false)
            updateVideo(context)
        }
        Spacer(modifier = Modifier.width(10.dp))

        uploadItem(
            modifier3,
            false,
            isStandbyOn,
            R.mipmap.icon_upload_standby,
            stringResource(R.string.screen_text)
        ) {
            // The standby tile only sets the flag. It does not call the image or video callbacks.
            updateStandby(true)
        }
    }
}

/**
 * The header card: a shadowed, rounded white panel with a large state image, a status line and a
 * SwitchCompat at the bottom right. The images and text follow isSwitchOn, while the switch
 * follows isEnabled. onSwitch receives the new checked value together with whether a press caused
 * it.
 */
@Composable
fun headsetTopForNew(
    isEnabled: Boolean,
    modifier: Modifier,
    onSwitch: (switch: Boolean, fromUser: Boolean) -> Unit,
    isSwitchOn: Boolean
) {
    val context = LocalContext.current
    // The shadow is built on the incoming modifier, which may carry the trail border. The rounded
    // clip, white fill and inner padding are chained after it.
    val modifier2 = ActivityContentHost.coloredShadow(
        modifier = modifier,
        color = Color.Black,
        alpha = 0.07f,
        radiusX = 12.dp,
        radiusY = 20.dp
    )

    val modifier5 = UiHelpers.clipToRoundedCorners(modifier2, 12f)
        .background(Color.White)
        .padding(horizontal = 12.dp, vertical = 15.dp)

    Row(
        modifier = modifier5,
        horizontalArrangement = Arrangement.Start
    ) {
        // Icon Image
        Image(
            painter = painterResource(
                id = if (isSwitchOn) R.mipmap.opened_icon else R.mipmap.closed_icon
            ),
            contentDescription = null,
            modifier = Modifier.size(83.dp, 67.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Text Column
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Status Icon
                Image(
                    painter = painterResource(
                        id = if (isSwitchOn) R.mipmap.icon_open else R.mipmap.icon_headset
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )

                Spacer(modifier = Modifier.width(6.dp))

                // Status Text
                val text = if (isSwitchOn) {
                    context.getString(R.string.title_tray)
                } else {
                    context.getString(R.string.title_true_wireless)
                }

                // weight(1f) together with maxLines 1 and Ellipsis makes a long status string
                // shrink and end in an ellipsis, instead of pushing the trailing spacer off the
                // row.
                androidx.compose.material.Text(
                    text = text,
                    color = Color.Black,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f),
                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.width(8.dp))
            }

            Spacer(modifier = Modifier.height(15.dp))

            // Switch View
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.BottomEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The factory runs once for each switch instance and attaches the listener. It
                    // passes button.isPressed as fromUser, so a change made by update, with no
                    // press in progress, is reported as not from the user. update runs again
                    // whenever isEnabled changes, and keeps the switch matching it.
                    AndroidView(
                        factory = { viewContext ->
                            SwitchCompat(viewContext).apply {
                                setOnCheckedChangeListener { button, checked ->
                                    onSwitch(checked, button.isPressed)
                                }
                            }
                        },
                        modifier = Modifier.size(46.dp, 28.dp),
                        update = { switchView -> switchView.isChecked = isEnabled }
                    )
                }
            }
        }
    }
}

/*
 * Builds the Compose screens that configure the ZenteNix window: a main settings list, a
 * position-and-size screen, and the slider card and pill button they share. Values live in
 * AppPrefs. LocationSetting seeds remembered MutableState<Number> holders from those prefs, and
 * each slider change writes the new whole number back to the same key before touching the window.
 * Window updates go through ZenteNixWindow.getInstance(context): X and Y moves are pushed only
 * while ZenteNixController.isZenteNixExpanded is true, and dot size changes call refresh only
 * while it is false. SliderSettingItem never writes its state itself; it reports values to its
 * callbacks, which must update the state, because both the slider and the +/- steps read
 * state.value.
 */
package app.zentenix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.language.ui.ReasonCheckHelper
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.BLUETOOTH_HEADSET_DI_REFERENCE_URL
import common.CompanionDeviceUtils
import common.formatNumber
import app.viewability.ScreenMetrics
import app.island.ZenteNixController
import island.ZenteNixWindow
import app.compose.components.BoxSettingHorizontalItemSwitchable
import app.compose.components.BoxSettingHorizontalItemWithText
import utils.DimenUtils
import app.compose.host.Toolbar
import app.compose.modifier.coloredShadow

/**
 * Pill-shaped outlined button with a tinted icon followed by the label. The clip comes before
 * clickable, so the ripple stays inside the 39.dp rounded shape, and the border uses that same
 * shape.
 */
@Composable
fun SettingButton(name: String, onClick: () -> Unit) {
    val buttonModifier = Modifier
        .clip(RoundedCornerShape(39.dp))
        .clickable {
            onClick()
        }
        .border(1.dp, colorResource(2131099964), RoundedCornerShape(39.dp))

    // Padding is added to the shared modifier after the border, so the 20.dp by 10.dp inset falls
    // inside the outline rather than around it.
    Row(
        modifier = buttonModifier.padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231847),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(colorResource(2131099841))
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = name,
            color = colorResource(2131099845),
            fontSize = 14.sp,
            fontWeight = FontWeight(600)
        )

    }
}

/**
 * Screen for placing and sizing the window: four slider cards for X, Y, dot height and dot width,
 * plus a button that puts X and Y back to 0. In the shown code, onFinish is called only from the
 * toolbar's click.
 */
@Composable
fun LocationSetting(onFinish: () -> Unit) {
    // The context is needed for dp-to-pixel conversion and for ZenteNixWindow.getInstance in every
    // callback below.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Toolbar(
            title = stringResource(id = 2131886981),
            onClick = { onFinish() }
        )
        Spacer(modifier = Modifier.height(15.dp))
        // The inner column fills the rest of the screen and scrolls, so all four slider cards and
        // the reset button stay reachable when they do not fit.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // State is seeded from prefs once, when this screen enters composition. Writes made
            // elsewhere, such as the reset item in ZenteNixSettings, appear here only the next
            // time the screen is composed fresh.
            val bluetoothZenteNixY =
                remember { mutableStateOf<Number>(AppPrefs.bluetoothZenteNixY) }
            // X has no typed accessor. It is read by key with a default of 0, so every read and
            // write of X in this file must use the same key string.
            val bluetoothZenteNixX =
                remember {
                    mutableStateOf<Number>(
                        AppPrefs.getPref(0, "key_bluetooth_headset_dynamic_island_x_value")
                    )
                }
            // X slider: the range is centred on zero by subtracting halfScreenWidth from both
            // ends. For example, with halfScreenWidth 540 and screenWidth 1080 the range is
            // -540f..540f, so a value of 0 sits halfway along the slider.
            Spacer(modifier = Modifier.height(15.dp))
            //水平位置
            SliderSettingItem(
                title = stringResource(id = 2131886998),
                state = bluetoothZenteNixX,
                range = ZenteNixController.halfScreenWidth.let {
                    (0f - it)..(ScreenMetrics.screenWidth() - it)
                },
                onValueChange = { value: Float ->
                    bluetoothZenteNixX.value = value.toInt()
                    AppPrefs.setPref(
                        bluetoothZenteNixX.value,
                        "key_bluetooth_headset_dynamic_island_x_value"
                    )
                    if (ZenteNixController.isZenteNixExpanded) {
                        // The window is moved right away only while it is expanded; when it is not
                        // expanded, only the pref changes here.
                        ZenteNixWindow.getInstance(context)
                            .updateX(bluetoothZenteNixX.value.toInt())
                    }
                },
                onValueChangeFinished = {},
                minusIcon = 2131231555,
                plusIcon = 2131231556,
                onValueStep = { value: Float ->
                    bluetoothZenteNixX.value = value.toInt()
                    AppPrefs.setPref(
                        bluetoothZenteNixX.value,
                        "key_bluetooth_headset_dynamic_island_x_value"
                    )
                    if (ZenteNixController.isZenteNixExpanded) {
                        // onValueStep repeats the drag handler, so taps and held presses on the
                        // +/- icons are saved and move the window in the same way a drag does.
                        ZenteNixWindow.getInstance(context)
                            .updateX(bluetoothZenteNixX.value.toInt())
                    }
                })
            //垂直位置
            Spacer(modifier = Modifier.height(15.dp))
            // Y slider runs from 0 to the full screen height, unlike X, which is offset around
            // zero; a height of 2400 gives 0f..2400f. Y is stored through the typed
            // AppPrefs.bluetoothZenteNixY property, while X goes through setPref with a key. Both
            // are stored as Int.
            SliderSettingItem(
                title = stringResource(id = 2131886999),
                state = bluetoothZenteNixY,
                range = 0f..ScreenMetrics.screenHeight().toFloat(),
                onValueChange = {
                    bluetoothZenteNixY.value = it.toInt()
                    AppPrefs.bluetoothZenteNixY = bluetoothZenteNixY.value.toInt()
                    if (ZenteNixController.isZenteNixExpanded) {
                        ZenteNixWindow.getInstance(context)
                            .updateY(bluetoothZenteNixY.value.toInt())
                    }
                },
                onValueChangeFinished = {},
                minusIcon = 2131231557,
                plusIcon = 2131231558,
                onValueStep = {
                    bluetoothZenteNixY.value = it.toInt()
                    AppPrefs.bluetoothZenteNixY = bluetoothZenteNixY.value.toInt()
                    if (ZenteNixController.isZenteNixExpanded) {
                        ZenteNixWindow.getInstance(context)
                            .updateY(bluetoothZenteNixY.value.toInt())
                    }
                }
            )
            // Dot height defaults to 20 dp converted to pixels for this context, so the stored
            // value and the slider range are in pixels, not dp.
            val bluetoothZenteNixDotHeight = remember {
                mutableStateOf<Number>(
                    AppPrefs.getPref(
                        DimenUtils.dpToPx(context, 20),
                        "key_bluetooth_headset_dynamic_island_dot_height"
                    )
                )
            }
            //圆点高度
            Spacer(modifier = Modifier.height(15.dp))
            // Height range is 10 dp to 40 dp in pixels. If these convert to 27.5 and 110, the span
            // is 82.5 and a hundredth of it is 0.825, so each +/- step falls back to 1.
            SliderSettingItem(title = stringResource(id = 2131886987),
                state = bluetoothZenteNixDotHeight,
                range = DimenUtils.dpToPxFloat(context, 10)
                    .rangeTo(DimenUtils.dpToPxFloat(context, 40)),
                onValueChange = {
                    bluetoothZenteNixDotHeight.value = it.toInt()
                    AppPrefs.setPref(
                        bluetoothZenteNixDotHeight.value,
                        "key_bluetooth_headset_dynamic_island_dot_height"
                    )
                    if (!ZenteNixController.isZenteNixExpanded) {
                        // This works the opposite way to the position sliders: refresh is called
                        // only while the window is not expanded, and when it is expanded only the
                        // pref is updated.
                        ZenteNixWindow.getInstance(context)
                            .refresh()
                    }
                },
                onValueChangeFinished = {},
                minusIcon = 2131231546,
                plusIcon = 2131231547,
                onValueStep = {
                    bluetoothZenteNixDotHeight.value = it.toInt()
                    AppPrefs.setPref(
                        bluetoothZenteNixDotHeight.value,
                        "key_bluetooth_headset_dynamic_island_dot_height"
                    )
                    if (!ZenteNixController.isZenteNixExpanded) {
                        ZenteNixWindow.getInstance(context)
                            .refresh()
                    }
                })
            // Width shares the 20 dp default with height, but its slider goes up to 100 dp instead
            // of 40 dp.
            val bluetoothZenteNixDotWidth = remember {
                mutableStateOf<Number>(
                    AppPrefs.getPref(
                        DimenUtils.dpToPx(context, 20),
                        "key_bluetooth_headset_dynamic_island_dot_width"
                    )
                )
            }
            //圆点宽度
            Spacer(modifier = Modifier.height(15.dp))
            // If 10 dp converts to 27.5 and 100 dp to 275, the span is 247.5 and each +/- step is
            // 2.475. Steps therefore land on fractional values, which the callbacks truncate with
            // toInt before storing.
            SliderSettingItem(title = stringResource(id = 2131886988),
                state = bluetoothZenteNixDotWidth,
                range = DimenUtils.dpToPxFloat(context, 10)
                    .rangeTo(DimenUtils.dpToPxFloat(context, 100)),
                onValueChange = {
                    bluetoothZenteNixDotWidth.value = it.toInt()
                    AppPrefs.setPref(
                        bluetoothZenteNixDotWidth.value,
                        "key_bluetooth_headset_dynamic_island_dot_width"
                    )
                    if (!ZenteNixController.isZenteNixExpanded) {
                        ZenteNixWindow.getInstance(context)
                            .refresh()
                    }
                },
                onValueChangeFinished = {},
                minusIcon = 2131231553,
                plusIcon = 2131231554,
                onValueStep = {
                    bluetoothZenteNixDotWidth.value = it.toInt()
                    AppPrefs.setPref(
                        bluetoothZenteNixDotWidth.value,
                        "key_bluetooth_headset_dynamic_island_dot_width"
                    )
                    if (!ZenteNixController.isZenteNixExpanded) {
                        ZenteNixWindow.getInstance(context)
                            .refresh()
                    }
                })
            Spacer(modifier = Modifier.height(15.dp))
            // The outer 15.dp padding comes before the shadow and clip, so the card is inset from
            // the column edges. The later paddings inset the label inside the white rounded
            // background. align works here only because this modifier is built inside the column's
            // scope.
            val buttonModifier = Modifier
                .padding(horizontal = 15.dp)
                .coloredShadow(
                    Color.Black,
                    0.07f,
                    12.dp,
                    20.dp
                )
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(vertical = 13.dp)
                .padding(start = 15.dp, end = 10.dp)
            // Reset sets both states to 0 first, so the X and Y sliders redraw at 0. It then
            // writes both prefs and, only while the window is expanded, moves the live window. The
            // dot sizes are left as they are.
            Box(
                modifier = buttonModifier
                    .clickable {
                        bluetoothZenteNixX.value = 0
                        bluetoothZenteNixY.value = 0
                        AppPrefs.setPref(
                            bluetoothZenteNixX.value,
                            "key_bluetooth_headset_dynamic_island_x_value"
                        )
                        AppPrefs.bluetoothZenteNixY = bluetoothZenteNixY.value.toInt()
                        if (ZenteNixController.isZenteNixExpanded) {
                            ZenteNixWindow.getInstance(context)
                                .updateX(bluetoothZenteNixX.value.toInt())
                            ZenteNixWindow.getInstance(context)
                                .updateY(bluetoothZenteNixY.value.toInt())
                        }
                    }) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = 2131886995),
                    fontSize = 14.sp,
                    color = colorResource(id = 2131099989),
                    textAlign = TextAlign.Center
                )
            }

        }
    }

}


/**
 * Main settings list. The two dialog callbacks are not called here; they are passed on to
 * viewModel.onBluetoothHeadsetSwitchChanged together with the new switch value.
 */
@Composable
fun ZenteNixSettings(
    viewModel: ZenteNixViewModel,
    needShowFreeFeatureWatchAdDialog: () -> Unit,
    showAdDialog: () -> Unit,
) {
    val context = LocalContext.current
    viewModel.notificationEnabled.collectAsStateWithLifecycle()
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Header: the help link is aligned to the top end and the illustration to the top
            // centre of the same full-width box, so the two share one layer instead of sitting
            // side by side in a row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Tapping this icon-and-caption column opens the reference page through
                // ActivityLauncher.openUrl. The clickable area covers only this column, not the
                // illustration.
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 4.dp)
                        .clickable {
                            ActivityLauncher.openUrl(
                                context,
                                ActivityLauncher.BLUETOOTH_HEADSET_DI_REFERENCE_URL
                            )
                        }
                ) {
                    Image(
                        painter = painterResource(id = 2131231494),
                        contentDescription = null,
                        modifier = Modifier
                            .size(22.dp)
                            .align(
                                Alignment.CenterHorizontally
                            )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(id = 2131886983),
                        fontSize = 14.sp,
                        color = colorResource(id = 2131099841),
                        modifier = Modifier.align(
                            Alignment.CenterHorizontally
                        )
                    )
                }
                Image(
                    painter = painterResource(id = 2131232215),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = 160.dp,
                            height = 130.dp,
                        )
                        .align(
                            Alignment.TopCenter
                        ),
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                // The button's action is handled by the view model, which receives the context.
                SettingButton(
                    name = stringResource(id = 2131887015),
                    onClick = {
                        viewModel.onSettingButtonClick(context)
                    }
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            // The switch's shown value is read from viewModel.bluetoothHeadsetOpen. onSwitch only
            // forwards the new value, the context and both dialog callbacks to the view model,
            // which decides what happens next.
            BoxSettingHorizontalItemSwitchable(
                iconResId = 2131231405,
                title = stringResource(id = 2131886991),
                isChecked = viewModel.bluetoothHeadsetOpen.value,
                desc = "",
                onSwitch = { checked ->
                    viewModel.onBluetoothHeadsetSwitchChanged(
                        context,
                        checked,
                        needShowFreeFeatureWatchAdDialog,
                        showAdDialog
                    )
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Reset item writes 0 straight to the X key and to bluetoothZenteNixY, without any
            // state holder, then moves the window only while it is expanded. This matches the
            // reset button in LocationSetting.
            BoxSettingHorizontalItemWithText(
                iconResId = 2131231552,
                title = stringResource(id = 2131886997),
                desc = "",
                modifier = Modifier
                    .clickable {
                        AppPrefs.setPref(
                            0,
                            "key_bluetooth_headset_dynamic_island_x_value"
                        )
                        AppPrefs.bluetoothZenteNixY = 0
                        if (ZenteNixController.isZenteNixExpanded) {
                            ZenteNixWindow.getInstance(context)
                                .updateX(0)
                            ZenteNixWindow.getInstance(context)
                                .updateY(0)
                        }
                    }
            )
            // The companion-device row is built only when CompanionDeviceUtils does not report the
            // feature as unsupported. Its description is one of two strings, chosen by
            // companionDeviceConnected.
            if (!CompanionDeviceUtils.isNotSupported(context)) {
                Spacer(modifier = Modifier.height(15.dp))
                BoxSettingHorizontalItemWithText(
                    iconResId = 2131231603,
                    title = stringResource(id = 2131886992),
                    desc = if (viewModel.companionDeviceConnected.value) stringResource(id = 2131888040) else stringResource(
                        id = 2131887535,
                    ),
                    modifier = Modifier
                        .clickable {
                            // Tapping the row starts CompanionDeviceUtils.associate with this
                            // context.
                            CompanionDeviceUtils.associate(context)
                        }
                )
            }

            Spacer(modifier = Modifier.height(15.dp))
            BoxSettingHorizontalItemWithText(
                iconResId = 2131231938,
                title = stringResource(id = 2131886986),
                desc = "",
                modifier = Modifier
                    .clickable {
                        // Both navigation rows call ReasonCheckHelper.navigateToActivityByAction
                        // and differ only in the action constant. This row passes
                        // REQUEST_EDIT_PRESET_ACTIVITY and the row below passes REQUEST_NONE.
                        ReasonCheckHelper.navigateToActivityByAction(
                            context,
                            ReasonCheckHelper.REQUEST_EDIT_PRESET_ACTIVITY,
                        )

                    })
            Spacer(modifier = Modifier.height(15.dp))
            BoxSettingHorizontalItemWithText(
                iconResId = 2131231486,
                title = stringResource(id = 2131886989),
                desc = "",
                modifier = Modifier
                    .clickable {
                        ReasonCheckHelper.navigateToActivityByAction(
                            context,
                            ReasonCheckHelper.REQUEST_NONE,
                        )
                    }
            )
        }
    }
}

/**
 * Slider card with a title, a percentage label and +/- icons. Values reach the caller only through
 * three callbacks: onValueChange for drags, onValueChangeFinished with the state value when a drag
 * ends, and onValueStep for icon taps and held repeats. The caller must write the state in these
 * callbacks, because the next step and the slider position are both computed from state.value.
 */
@Composable
fun SliderSettingItem(
    title: String,
    state: MutableState<Number>,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float) -> Unit,
    minusIcon: Int,
    plusIcon: Int,
    onValueStep: (Float) -> Unit
) {
    // job of the repeated step while a +/- icon is held down
    var pressJob: Job? = null
    // This scope belongs to the composable, so a repeat loop that is still running is cancelled
    // when the card leaves composition.
    val scope = rememberCoroutineScope()
    // span is the divisor in every percentage label, so callers pass a range whose end is above
    // its start.
    val span = range.endInclusive - range.start
    // Example: a 0f..1080f range gives a span of 1080 and space of 10.8, so each +/- step is 10.8.
    // A span of 60 gives 0.6, so the step falls back to 1.
    val space = span / 100f
    // one step is a hundredth of the range, at least 1
    val percentage: Number = if (space > 1f) space else 1
    // The label is computed once, without keys, from the starting state; after that only the
    // slider handlers and changeValue rewrite it. For example, a state of 270 in -540f..540f gives
    // (270 + 540) / 1080 * 100 = 75 before formatting.
    val percentageText =
        remember {
            mutableStateOf(
                formatNumber((state.value.toFloat() - range.start) / span * 100f) + "%"
            )
        }
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(Color.Black, 0.07f, 12.dp, 20.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp)
    ) {
        // The title sits on the left, and the percentage fills the rest of the row, aligned to the
        // right.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                text = title,
                fontSize = 14.sp,
                color = colorResource(id = 2131099989),
                textAlign = TextAlign.Center
            )
            Text(
                text = percentageText.value,
                color = colorResource(id = 2131100115),
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End
            )
        }
        // The +/- icons and the repeat loops all go through this, so the label and onValueStep
        // move together. For example, 540 in a 0..1080 range shows 50%. The value is clamped to
        // range before it is passed on.
        val changeValue: (Float) -> Unit = { raw ->
            val value = raw.coerceIn(range)
            percentageText.value = formatNumber((value - range.start) / span * 100f) + "%"
            onValueStep(value)
        }
        Spacer(modifier = Modifier.padding(5.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Minus icon: a tap steps down once through changeValue, and the press handler below
            // repeats the step while the icon is held.
            Image(
                painter = painterResource(id = minusIcon),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.1f)
                    .size(40.dp)
                    .clickable {
                        changeValue(state.value.toFloat() - percentage.toFloat())
                    }
                    .pointerInput(Unit) {
                        // onPress starts a loop in the card's scope that waits 200 ms and then
                        // steps, over and over. tryAwaitRelease suspends until the finger lifts or
                        // the gesture is cancelled, and then the loop is cancelled. Holding for
                        // about one second therefore adds about five steps.
                        detectTapGestures(onPress = {
                            pressJob = scope.launch {
                                while (true) {
                                    delay(200)
                                    // state.value is read again on each pass, so each repeat steps
                                    // from the value the caller last stored.
                                    changeValue(state.value.toFloat() - percentage.toFloat())
                                }
                            }
                            tryAwaitRelease()
                            pressJob?.cancel()
                        })
                    }
                    .coloredShadow(Color.Black, 0.07f, 12.dp, 20.dp)
            )
            // The slider shows the state truncated to a whole number, matching the Int the callers
            // store. Its drag handler updates the label from the raw float and bypasses
            // changeValue. When a drag ends, the label is recomputed from state.value so it
            // matches the stored number, and that stored value, not the last raw position, is
            // passed to onValueChangeFinished.
            Slider(
                value = state.value.toInt().toFloat(),
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(id = 2131099742),
                    inactiveTrackColor = colorResource(id = 2131099944),
                    activeTrackColor = colorResource(id = 2131099746)
                ),
                modifier = Modifier
                    .weight(0.8f)
                    .padding(horizontal = 5.dp),
                onValueChange = { value ->
                    percentageText.value =
                        formatNumber((value - range.start) / span * 100f) + "%"
                    onValueChange(value)
                },
                valueRange = range,
                onValueChangeFinished = {
                    percentageText.value =
                        formatNumber((state.value.toFloat() - range.start) / span * 100f) + "%"
                    onValueChangeFinished(state.value.toFloat())
                }
            )
            // The plus icon mirrors the minus icon but adds the step. changeValue clamps at
            // range.endInclusive, so holding the icon at the top keeps sending the end value to
            // onValueStep.
            Image(
                painter = painterResource(id = plusIcon),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.1f)
                    .size(40.dp)
                    .clickable {
                        changeValue(state.value.toFloat() + percentage.toFloat())
                    }
                    .pointerInput(Unit) {
                        detectTapGestures(onPress = {
                            pressJob = scope.launch {
                                while (true) {
                                    delay(200)
                                    changeValue(state.value.toFloat() + percentage.toFloat())
                                }
                            }
                            tryAwaitRelease()
                            pressJob?.cancel()
                        })
                    }
                    .coloredShadow(Color.Black, 0.07f, 12.dp, 20.dp)
            )
        }
    }
}

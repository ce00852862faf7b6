/*
 * Builds the bottom add/update button of the widget editor and runs the submit flow behind it. The
 * stateful SubmitWidget works out whether a reward ad applies and launches the suspend
 * submitWidget on click. The stateless overload draws the button and gates the click through
 * onCheck and then handleSubmitClick. handleSubmitClick either opens the VIP page, shows a reward
 * ad, or confirms directly. Confirming flips a shared loading flag that shows a spinner and
 * disables the button until the insert or update, dialog and activity finish are done.
 */
package app.compose.components

import android.app.Activity
import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import ads.AdLauncher
import auth.HttpFacade as TokenStore
import common.ContextUtils
import app.explore3.ActivityLauncher
import common.Navigator
import app.explore3.AppPrefs as Prefs
import config.FeatureFlags
import core.CoreUtils
import debug.DebugConfig
import io.belvinor.android.box.R
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.standby.StandbyActivity
import io.belvinor.android.box.standby.StandbyId
import io.belvinor.android.box.ui.MaterialSearchActivity
import io.belvinor.android.box.ui.material.MaterialAggregateLandingActivity
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import analytics.actions.LocalAnalytics as LocalWidgetTrack
import app.compose.host.advancedShadow
import app.explore3.PermissionUtils
import app.ui.helpers2.DialogHelper
import ads.reward.RewardAdHelper
import app.widget.data.WidgetStyle
import app.explore3.DeviceUtils
import standby.StandbyCompositionLocals
import standby.StandbyExploreManager as StandbySlotStore
import tracking.EventTracker
import app.ui.theme.BoxTheme
import analytics.events.WidgetTrackable as WidgetTrack
import app.user.UserLiveData
import app.user.UserSession as UserManager
import android.text.format.DateUtils
import toast.ToastUtils as Toasts
import widget.WidgetUpdater
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The composed lambda reads submitButtonBackground only at composition time. Top-level properties
 * in a file are initialized in textual order, so a direct reference here would read the property
 * declared below before it has a value.
 */
val composedModifier = Modifier.composed {
    submitButtonBackground
}

/**
 * Shared white pill background with a soft shadow, used for the non-highlighted button.
 */
val submitButtonBackground = Modifier
    .fillMaxWidth()
    .height(52.dp)
    .advancedShadow(Color.Black, 0.1f, 26.dp, 20.dp)
    .background(color = Color.White, RoundedCornerShape(50))

/**
 * text is a string resource id and icon an optional drawable id.
 */
@Composable
fun IconText(
    modifier: Modifier = Modifier,
    text: Int,
    icon: Int?
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // content color.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            // The gap only exists when an icon is drawn, so a text-only label stays centered.
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = stringResource(text),
            style = TextStyle(
                fontSize = 16.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

@Composable
fun LoadingButton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    loading: Boolean
) {
    Box(modifier = modifier) {
        // Crossfade animates between spinner and content whenever loading flips. The spinner takes
        // LocalContentColor, which WidgetActionButtonForNew sets to white or the theme text color.
        Crossfade(targetState = loading, label = "Loading") { isLoading ->
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = LocalContentColor.current,
                    strokeWidth = 2.dp
                )
            } else {
                content()
            }
        }
    }
}

@Composable
fun SubmitWidget(
    modifier: Modifier = Modifier,
    widgetData: ExploreItemData<*>,
    isUpdate: Boolean,
    requireVip: Boolean,
    onCheck: (() -> Unit) -> Unit,
    loadPreview: suspend () -> WidgetStyle? = remember { { null } },
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit
) {
    val context = LocalContext.current
    val track = LocalWidgetTrack.current as WidgetTrack
    val coroutineScope = rememberCoroutineScope()
    val loadingState = remember { mutableStateOf(false) }
    // The flow is built once per composition. It creates and stores the UserLiveData singleton if
    // none exists yet, then maps a null user to false.
    val isVipState = remember {
        val liveData = UserLiveData.instance ?: UserLiveData().also { UserLiveData.instance = it }
        liveData.asFlow().map { it?.isVip == true }
    }.collectAsState(initial = false)

    // Recomputed on every recomposition. For example, requireVip=false, quota left, non-VIP and a
    // new widget gives true, and any of the four flipping gives false. Because collectAsState
    // starts at false, the first frame treats the user as non-VIP.
    val showRewardAd = !requireVip && shouldShowRewardAd() && !isVipState.value && !isUpdate

    val standbyId = StandbyCompositionLocals.standbyLocal.current as StandbyId?
    val loading = loadingState.value

    // Keyed on every captured value, so a change to any callback or input produces a new lambda.
    // The remembered closure never holds stale arguments.
    val onClick: () -> Unit = remember(
        coroutineScope, context, widgetData, isUpdate, showRewardAd,
        loadPreview, onInsert, onUpdate, standbyId, track
    ) {
        {
            coroutineScope.launch {
                // Set before the suspend call and cleared after it returns. The button stays
                // disabled and shows a spinner for the whole insert or update, including the time
                // the add dialog is open.
                loadingState.value = true
                submitWidget(
                    context, widgetData, isUpdate, showRewardAd,
                    loadPreview, onInsert, onUpdate, standbyId, track
                )
                loadingState.value = false
            }
        }
    }

    // Arguments are positional and must match the parameter order of the stateless overload.
    SubmitWidget(
        modifier, widgetData, loading, isUpdate, requireVip, showRewardAd, onCheck, onClick
    )
}

@Composable
fun SubmitWidget(
    modifier: Modifier,
    widgetData: ExploreItemData<*>,
    loading: Boolean,
    isUpdate: Boolean,
    requireVip: Boolean,
    showRewardAd: Boolean,
    onCheck: (() -> Unit) -> Unit,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val track = LocalWidgetTrack.current as WidgetTrack

    // Wraps onClick so the lambda handed down keeps its identity across recompositions unless
    // isUpdate, track or onClick change.
    val onConfirm: () -> Unit = remember(isUpdate, track, onClick) {
        { onClick() }
    }

    // Preloading runs whenever showRewardAd becomes true. It assumes the context resolves to an
    // Activity, since the cast fails otherwise.
    LaunchedEffect(showRewardAd) {
        if (showRewardAd) {
            RewardAdHelper.preloadRewardAd(ContextUtils.findActivity(context) as Activity)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 35.dp)
            .padding(start = 20.dp, end = 20.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // onCheck receives the submit action as a callback. The VIP, ad and confirm logic runs
        // only if onCheck chooses to invoke it.
        val onButtonClick: () -> Unit = remember(
            onCheck, context, track, onConfirm, requireVip, widgetData, showRewardAd
        ) {
            {
                onCheck {
                    handleSubmitClick(context, track, onConfirm, requireVip, widgetData, showRewardAd)
                }
            }
        }

        // enabled = !loading blocks a second tap while a submit coroutine is still running.
        WidgetActionButtonForNew(
            modifier = Modifier.clickable(enabled = !loading, onClick = onButtonClick),
            highlight = showRewardAd,
            content = {
                LoadingButton(
                    content = {
                        IconText(
                            text = if (isUpdate) R.string.widget_update else R.string.widget_add,
                            icon = if (requireVip) R.drawable.ic_vip else null
                        )
                    },
                    loading = loading
                )
            }
        )
    }
}

/**
 * Suspends until the edit or insert completes and, for new widgets, until the add dialog reports a
 * result.
 */
suspend fun submitWidget(
    context: Context,
    widgetData: ExploreItemData<*>,
    isUpdate: Boolean,
    showRewardAd: Boolean,
    loadPreview: suspend () -> WidgetStyle?,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit,
    standbyId: StandbyId?,
    track: WidgetTrack
) {
    // The update path saves, refreshes the widgets for this type, shows a toast and closes the
    // hosting activity without any dialog.
    if (isUpdate) {
        onUpdate()
        WidgetUpdater.markUpdated(widgetData.widgetType)
        WidgetUpdater.refresh(context)
        Toasts.show(2131888067)
        (ContextUtils.findActivity(context) as Activity).finish()
        return
    }

    // onInsert returns the new widget id, which is used both for the standby slot and for the add
    // dialog.
    val widgetId = onInsert()
    // When the editor was opened for a standby slot, the slot is bound to this widget type and id
    // and the activity closes. The add dialog is skipped.
    if (standbyId != null) {
        StandbySlotStore.update(standbyId, widgetData.widgetType, widgetId)
        (ContextUtils.findActivity(context) as Activity).finish()
        return
    }

    // An id of -1 counts as added without showing the dialog
    val added: Boolean? = if (widgetId == -1) {
        true
    } else {
        // False when one of the material or standby pages is still open
        val notFromMaterial = !FeatureFlags.checkSourcePage.get() ||
            AppLifecycle.activityStack.none { activity ->
                activity is MaterialSearchActivity ||
                    activity is MaterialAggregateLandingActivity ||
                    activity is StandbyActivity
            }
        // The preview is loaded before the dialog opens, so the dialog gets a ready style or null.
        val preview = loadPreview()
        // On these system UIs the dialog is told to use the manual add flow.
        val manualAdd = DeviceUtils.isMiuiUi() || DeviceUtils.isHyperOS()
        // Bridges the dialog callbacks into this coroutine. The first callback resumes with true
        // and the other two with false.
        suspendCoroutine<Boolean?> { continuation ->
            Navigator.showAddWidgetDialog(
                context,
                widgetData,
                { widgetId },
                preview,
                notFromMaterial,
                manualAdd,
                { continuation.resume(true) },
                { continuation.resume(false) },
                { continuation.resume(false) }
            )
        }
    }

    // Only a confirmed add closes the activity. The VIP page then opens for non-VIP users when the
    // reward ad path applied.
    if (added == true) {
        (ContextUtils.findActivity(context) as Activity).finish()
        val userManager = UserManager.getInstance()
        // VIP requires the login flag, a current user id, a non-empty token and a user flagged
        // VIP. Any missing piece counts as non-VIP.
        val isVip = Prefs.get(false, "key_user_wechat_is_login") &&
            CoreUtils.currentUserId() != null &&
            TokenStore.getInstance().token.isNotEmpty() &&
            userManager.user?.isVip == true &&
            TokenStore.getInstance().token.isNotEmpty() &&
            CoreUtils.currentUserId() != null
        if (!isVip && showRewardAd) {
            ActivityLauncher.openVipPage(
                context,
                bundleOf(
                    "widget_size_type" to track.getWidgetSize(),
                    "widget_track_style" to track.getWidgetStyle()
                )
            )
        }
    }
}

@Composable
fun WidgetActionButtonForNew(
    modifier: Modifier,
    highlight: Boolean,
    content: @Composable () -> Unit
) {
    // The highlighted variant draws a two-color horizontal gradient with 28% corner rounding and
    // no shadow. Otherwise the shared shadowed white pill is used.
    val background = if (highlight) {
        Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(2131099675),
                        colorResource(2131099676)
                    )
                ),
                shape = RoundedCornerShape(28)
            )
    } else {
        composedModifier
    }
    val contentColor = if (highlight) Color.White else BoxTheme.colors.textPrimary

    // The caller's modifier, which carries clickable, is applied before the size and background.
    Box(modifier = modifier.then(background)) {
        // The provided content color reaches LoadingButton's spinner and the label text.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                content()
            }
        }
    }
}

fun handleSubmitClick(
    context: Context,
    track: WidgetTrack,
    onConfirm: () -> Unit,
    requireVip: Boolean,
    widgetData: ExploreItemData<*>,
    showRewardAd: Boolean
) {
    // The click event is tracked before any branching, so it is logged even when the flow stops at
    // the VIP page or a network check.
    EventTracker.track("goto_add_click", track, track.fillTrackingData())
    val userManager = UserManager.getInstance()
    val isVip = Prefs.get(false, "key_user_wechat_is_login") &&
        CoreUtils.currentUserId() != null &&
        TokenStore.getInstance().token.isNotEmpty() &&
        userManager.user?.isVip == true &&
        TokenStore.getInstance().token.isNotEmpty() &&
        CoreUtils.currentUserId() != null
    // VIP users and paid widgets skip all gating and fall through to onConfirm.
    if (!isVip && widgetData.config?.paymentInfo?.isPaid != true) {
        // A VIP-only widget opens the VIP page with size and style extras and does not submit.
        if (requireVip) {
            ActivityLauncher.openVipPage(
                context,
                bundleOf(
                    "widget_size_type" to track.getWidgetSize(),
                    "widget_track_style" to track.getWidgetStyle()
                )
            )
            return
        }
        if (!showRewardAd) {
            onConfirm()
            return
        }
        // On a restricted device (vivo: the one ROM whose background-start state the tree reads) a
        // permission status other than 0 (not allowed) shows the tip and stops, and the ad is not
        // attempted.
        if (DeviceUtils.isVivo() && !PermissionUtils.isBgActivityAllowed(context)) {
            DialogHelper.showBackgroundPermissionWithBlock(context) {}
            return
        }
        // Without Wi-Fi or cellular the ad is not requested and a toast is shown instead.
        if (!DeviceUtils.isWifiOrCellularConnected(context)) {
            Toasts.show(2131887998)
            return
        }
        // The widget is submitted only through the first callback. The second callback does
        // nothing, so the flow ends without a submit.
        AdLauncher.showRewardAd(
            context,
            widgetData.widgetType,
            "",
            bundleOf(
                "widget_size_type" to track.getWidgetSize(),
                "widget_track_style" to track.getWidgetStyle()
            ),
            { onConfirm() },
            {}
        )
        return
    }
    onConfirm()
}

/**
 * Returns false for a logged-in VIP user. Otherwise it applies a per-day quota, and the debug flag
 * can force true.
 */
fun shouldShowRewardAd(): Boolean {
    val userManager = UserManager.getInstance()
    if (Prefs.get(false, "key_user_wechat_is_login") &&
        CoreUtils.currentUserId() != null &&
        TokenStore.getInstance().token.isNotEmpty()
    ) {
        val user = userManager.user
        if (user != null && user.isVip &&
            TokenStore.getInstance().token.isNotEmpty() &&
            CoreUtils.currentUserId() != null
        ) {
            return false
        }
    }

    // lastShowTime defaults to 0 and the limit defaults to 10, both read from preferences.
    val lastShowTime = Prefs.get(0L, "key_last_widget_add_reward_ad_time")
    val dailyLimit = Prefs.get(10, "key_daily_widget_add_reward_ads_shown_count")
    // A last time that is not today, with a positive limit, resets the stored count to 0 and
    // returns true. For example, lastShowTime=0 and limit 10 gives true. Otherwise, a stored count
    // of 3 and a limit of 10 gives 3<10, which is true. With a limit of 0 the reset branch is
    // skipped and the stored count is compared against 0.
    val show = if (!DateUtils.isToday(lastShowTime) && dailyLimit > 0) {
        // A new day starts with a fresh count
        Prefs.put("key_widget_add_reward_ad_load_time_in_today", 0)
        true
    } else {
        Prefs.get(0, "key_widget_add_reward_ad_load_time_in_today") < dailyLimit
    }
    CoreUtils.log(null) {
        "shouldShowRewardAd limit=$dailyLimit show=$show last=$lastShowTime"
    }
    // forceRewardAd overrides the quota but not the VIP early return above.
    return show || DebugConfig.forceRewardAd
}

/*
 * Implements a no-argument function whose behaviour is picked by caseId. invoke casts the stored
 * target to the type the chosen branch needs. It then either acts on that target (finishing an
 * activity, launching a coroutine, posting a delayed task, calling a callback) and returns Unit,
 * or builds and returns a value: a log string, a Boolean, a view binding, a string list, a
 * renderer or a factory. Both fields are set at construction and nothing else is stored, so each
 * call reads the target's current state again. Cases 0 to 28 match explicitly, and any other
 * caseId falls through to the drink-settings branch.
 */
package app.settings

// Case 8's fragment: the album main page, whose two page titles it lists.
import app.album.AlbumMainFragment
import app.album.SaveProfileAction
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.OooO00o_2
import androidx.compose.foundation.OooO0O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import coroutines.CoroutineLauncher
import app.birthday.BirthAnimationViewModel
import app.bluetooth.ui.BluetoothSettingUiState
import app.bluetooth.ui.DialogDismissAction
import app.bluetooth.ui.GuideUiState
import app.bluetooth.ui.NewBeeGuideUiState
import com.nlf.calendar.Solar
import app.charging.WidgetEditFragment as ChargingAnimationFragment
import com.google.android.material.timepicker.MaterialTimePicker
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.PermissionUtils
import widget.countdown.CountDownItemRenderer
import databinding.ActivityLiveBinding
import app.viewbinding.ItemTextBinding
import databinding.StandbyActivityBinding
// The debug panel (see claims: InternalDebugScreen reads as PathPickerFragment).
import app.actions.lambda.PathPickerFragment as InternalDebugScreen
import app.actions.lambda.DebugLocationCheck as InternalDebugSuspendAction
import kotlinx.coroutines.Dispatchers
import app.bluetooth.event.RematchingEvent
import app.bluetooth.event.ResetBluetoothDeviceEvent
import app.explore.ButtonStateMapper
import device.state.CountdownStateTimer
import app.ui.flip.LiveAgeUpdater
import io.belvinor.android.box.data.HomeOperateDialogInfo
import io.belvinor.android.box.setting.domain.WidgetAccessibility
import io.belvinor.android.box.standby.StandbyActivity
import io.belvinor.android.box.standby.StandbyRootFrameLayout
import io.belvinor.android.box.standby.ui.StandbySettingView
import io.belvinor.android.box.ui.TranslucentDialogActivity
import io.belvinor.android.box.ui.birth.view.DeathView
import io.belvinor.android.box.ui.birth.view.LiveView
import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity
import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import io.belvinor.android.box.ui.charging.ChargingAnimationUploadActivity
import io.belvinor.android.box.ui.countdown.CountDownEventActivity
import io.belvinor.android.box.ui.drink.DrinkSettingActivity
import io.belvinor.android.box.widget.domain.WidgetService
import io.belvinor.android.widget.refresh.RefreshLayout
import io.sentry.android.replay.OooO0OO_2
import calendar.LunarDate
import app.charging.ui.GalleryPickerAction
import net.lucode.hackware.magicindicator.MagicIndicator
import ui.RoundCornerOutlineProvider
import zentenix.viewmodel.ExploreItemViewModelFactory
import app.widget3.WidgetViewModel

// Runs the small action selected by caseId against target.
class ActionDispatcher(@JvmField val target: Any?, @JvmField val caseId: Int) :
    Function0<Any?> {
    /**
     * Each branch trusts that target matches caseId. A target of another type makes the cast throw
     * ClassCastException. A null target gets past the cast only in branches that cast to a
     * nullable type (2, 19 and 20). Callers get Any?, so they must know which result type their
     * caseId produces.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val materialTimePicker = target as MaterialTimePicker
                // The picker's hour and minute are read when invoke runs, not when the dispatcher
                // is built, so the result reflects the latest selection.
                return OooO0O0_2.OooOOoo(
                    materialTimePicker.hour,
                    materialTimePicker.minute,
                    "select: ",
                    ":"
                )
            }
            1 -> {
                // Only the fragment's title is read; the fragment itself is not changed.
                val picker = target as MySubscribeFragment
                return OooO00o_2.OooOOOO(
                    "startSinglePurchaseDialogWidgetType ",
                    picker.title
                )
            }
            2 -> {
                // The cast is to a nullable type, so a null target yields false instead of
                // throwing.
                val drawable = target as Drawable?
                return drawable != null
            }
            3 -> {
                val accessibility = target as WidgetAccessibility
                // The result of the isServiceRunning check is spliced between two fixed words.
                // String concatenation turns it into text, so the caller gets a String, not the
                // check's raw result.
                return "isServiceWorked " +
                    ActivityLauncher.isServiceRunning(
                        accessibility,
                        WidgetService::class
                            .java
                            .name
                    ) +
                    " start"
            }
            4 -> {
                // Binds the standby layout by hand, reporting the first missing view.
                val standbyActivity = target as StandbyActivity
                // The layout is inflated with a null parent and attachToRoot false, so the new
                // view tree is not added to the activity; the returned binding owns it.
                val root = LayoutInflater.from(standbyActivity).inflate(2131558434, null, false)
                // missingId always holds the ID of the lookup about to be tried, so when a lookup
                // returns null the outer throw names exactly that view. Example: if the indicator
                // is found but the first image is not, missingId is 2131362510 when control
                // reaches the throw.
                var missingId = 2131362472
                run missingRootView@{
                    // Lookups run in a fixed order (indicator, two images, setting bar, then the
                    // bar's own children, then the setting view and pager), and each later lookup
                    // runs only if all earlier ones succeeded.
                    val indicator = ViewBindings.findChildViewById<MagicIndicator>(root, 2131362472)
                    if (indicator != null) {
                        missingId = 2131362510
                        val firstImage = ViewBindings.findChildViewById<ImageView>(root, 2131362510)
                        if (firstImage != null) {
                            missingId = 2131362687
                            val secondImage = ViewBindings.findChildViewById<ImageView>(root, 2131362687)
                            if (secondImage != null) {
                                missingId = 2131362975
                                val settingBar = ViewBindings.findChildViewById<View>(root, 2131362975)
                                if (settingBar != null) {
                                    // The setting bar's children are tracked in a separate
                                    // variable because a missing child is reported through the
                                    // bar's resources by the inner throw, not through the root.
                                    var missingChildId = 2131362065
                                    val titleText = ViewBindings.findChildViewById<TextView>(settingBar, 2131362065)
                                    if (titleText != null) {
                                        missingChildId = 2131362290
                                        if (ViewBindings.findChildViewById<TextView>(settingBar, 2131362290) != null) {
                                            missingChildId = 2131362887
                                            if (ViewBindings.findChildViewById<LinearLayout>(settingBar, 2131362887) != null) {
                                                missingChildId = 2131362950
                                                if (ViewBindings.findChildViewById<LinearLayout>(settingBar, 2131362950) != null) {
                                                    missingChildId = 2131363052
                                                    if (ViewBindings.findChildViewById<ImageView>(settingBar, 2131363052) != null) {
                                                        missingChildId = 2131363539
                                                        if (ViewBindings.findChildViewById<ImageView>(settingBar, 2131363539) != null) {
                                                            missingChildId = 2131363735
                                                            if (ViewBindings.findChildViewById<TextView>(settingBar, 2131363735) != null) {
                                                                val barLayout = settingBar as ConstraintLayout
                                                                // The nested bar binding takes the bar as its root
                                                                // and only the first text view. The other six
                                                                // children are checked for presence but not kept.
                                                                val barBinding = ItemTextBinding(barLayout, titleText, 2)
                                                                missingId = 2131363626
                                                                val settingView = ViewBindings.findChildViewById<StandbySettingView>(root, 2131363626)
                                                                if (settingView != null) {
                                                                    missingId = 2131364388
                                                                    val pager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364388)
                                                                    if (pager != null) {
                                                                        // The cast assumes the inflated root is a
                                                                        // StandbyRootFrameLayout; a different root class
                                                                        // throws ClassCastException after every child has
                                                                        // been found.
                                                                        val rootLayout = root as StandbyRootFrameLayout
                                                                        return StandbyActivityBinding(
                                                                            rootLayout,
                                                                            indicator,
                                                                            firstImage,
                                                                            secondImage,
                                                                            barBinding,
                                                                            settingView,
                                                                            pager
                                                                        )
                                                                    }
                                                                }
                                                                // Reached when every bar child exists but the
                                                                // setting view or pager is missing. Leaving the run
                                                                // block skips the inner throw and lands on the outer
                                                                // one, with missingId already set to 2131363626 or
                                                                // 2131364388.
                                                                return@missingRootView
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Only reached when one of the setting bar's children is
                                    // missing; missingChildId names the first one that was absent.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            settingBar.resources.getResourceName(missingChildId)
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached when a direct child of the root is missing, or through the early exit
                // above. If the very first lookup fails, missingId keeps its initial value
                // 2131362472.
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                )
            }
            5 -> {
                val binding = target as ActivityLiveBinding
                // The corner radius is about 13.3% of the container's measured width. For example,
                // a 300 px width gives 300 × 0.13333334 ≈ 40 px. Before the container has been
                // measured its width is 0, so the radius is 0 and the corners stay square.
                val searchViewRadius =
                    binding.container.measuredWidth.toFloat() * 0.13333334f
                val container = binding.container
                // Clip the container to rounded corners.
                container.clipToOutline = true
                // A new outline provider is built on every call, so the radius tracks the width at
                // the time of the call.
                container.outlineProvider =
                    RoundCornerOutlineProvider(searchViewRadius)
                return Unit

            }
            6 -> {
                val refreshable =
                    target as CountdownStateTimer
                // Refreshes the timer; nothing from it is returned.
                refreshable.refresh()
                return Unit

            }
            7 -> {
                val profileAction =
                    target as SaveProfileAction
                // Runs the action on the caller's thread and discards its result.
                profileAction.invoke()
                return Unit

            }
            8 -> {
                val bundleRequestParams: Fragment =
                    target as AlbumMainFragment
                // The two strings are read from resources in this order, so the list's first
                // element is 2131886350 and its second is 2131886349. getString on a Fragment
                // needs it attached to a context and throws IllegalStateException otherwise.
                val getPropertyString =
                    arrayOfNulls<String>(2)
                getPropertyString[0] =
                    bundleRequestParams.getString(
                        2131886350
                    )
                getPropertyString[1] =
                    bundleRequestParams.getString(
                        2131886349
                    )
                // Spreading the array gives a read-only list of two elements.
                return listOf(*getPropertyString)
            }
            9 -> {
                val refreshLayout = target as RefreshLayout
                // The task is posted to the view's message queue and runs about one second later.
                // The Boolean that postDelayed returns is dropped, so a failed post goes unnoticed
                // here.
                refreshLayout.postDelayed(
                    OooO0OO_2(
                        refreshLayout,
                        19
                    ),
                    1000L
                )
                return Unit

            }
            10 -> {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                CoroutineLauncher.launch(
                    (target as InternalDebugScreen).lifecycleScope,
                    InternalDebugSuspendAction(2, null)
                )
                return Unit
            }

            // Closes the activity; like the other finish branches, it returns Unit.
            11 -> {
                (target as TranslucentDialogActivity).finish()
                return Unit

            }
            12 -> {
                // Reads widgetIdFlow's value when invoke runs, so the message shows whatever ID
                // the flow holds at that moment.
                return "restore widget appearance from #" +
                    (target as WidgetViewModel).widgetIdFlow.value + " failed"
            }
            // Delegates to the action's own invoke; its result is discarded.
            13 -> {
                (target as GalleryPickerAction).invoke()
                return Unit
            }

            14 -> {
                // With no selected device, bluetooth is null and the safe call passes a null
                // address on instead of throwing.
                val bluetooth: Bluetooth? = (target as BluetoothSettingUiState).selectedBluetoothDevice
                return OooO00o_2.OooOOOO(
                    "\u8033\u673a\u8fde\u63a5 \u9884\u89c8address=",
                    bluetooth?.address
                )
            }
            // Fires the state's onJump callback on the caller's thread.
            15 -> {
                (target as NewBeeGuideUiState).onJump.invoke()
                return Unit
            }
            16 -> {
                val deathView =
                    target as DeathView
                // Starts the view's countdown; nothing is returned from it.
                deathView.startCountdown()
                return Unit
            }

            17 -> {
                val liveView =
                    target as LiveView
                // findViewTreeLifecycleOwner returns null when the view is not attached under a
                // lifecycle owner; in that case nothing is launched and the branch still returns
                // Unit.
                val centerCropDrawable =
                    liveView.findViewTreeLifecycleOwner()?.lifecycleScope
                if (centerCropDrawable != null) {
                    // The update runs on Dispatchers.Main because it touches the view, and inside
                    // the view tree's lifecycleScope so it is cancelled with that lifecycle.
                    CoroutineLauncher.launch(centerCropDrawable, Dispatchers.Main, null, { LiveAgeUpdater(liveView).update() }, 2)
                }
                return Unit
            }
            18 -> {
                // nameText is read when invoke runs and may be null; it is passed on as is.
                return OooO00o_2.OooOOOO(
                    ": ",
                    (target as BirthAnimationViewModel).nameText.value
                )
            }
            19 -> {
                // The cast is nullable, so a null event is concatenated as the text "null" instead
                // of throwing.
                return "\u8033\u673a\u6545\u969c\u68c0\u6d4b\uff1aResetBluetoothDeviceEvent " +
                    (target as ResetBluetoothDeviceEvent?)
            }
            20 -> {
                // Same as case 19: a null event prints as "null".
                return "\u8033\u673a\u6545\u969c\u68c0\u6d4b\uff1aRematchingEvent " +
                    (target as RematchingEvent?)
            }

            // Closes the upload activity.
            21 -> {
                (target as BluetoothUploadActivity).finish()
                return Unit
            }

            // Closes the widget activity.
            22 -> {
                (target as BluetoothWidgetActivity).finish()
                return Unit
            }
            // Calls the dismiss action; its result is discarded.
            23 -> {
                (target as DialogDismissAction).invoke()
                return Unit

            }
            24 -> {
                val animationFragment = target as ChargingAnimationFragment
                // The three checks are taken once, up front, so the guide update and the returned
                // flag rest on the same snapshot. requireContext throws IllegalStateException if
                // the fragment is detached.
                var canDrawOverlays: Boolean =
                    Settings.canDrawOverlays(animationFragment.requireContext())
                val hasPhoneStatePermission: Boolean =
                    PermissionUtils.isPermissionGranted(animationFragment.requireContext())
                val batteryOptimizationDisabled: Boolean =
                    PermissionUtils.isLockScreenPermissionGranted(animationFragment.requireContext())
                val chargingAnimationViewModel =
                    animationFragment.widgetViewModel
                val guideStateHolder = chargingAnimationViewModel.guideState
                // The three flags are mapped onto the guide's events through ButtonStateMapper,
                // starting from the state's current value.
                val guideEvents =
                    guideStateHolder.value.mapEvents(
                        ButtonStateMapper(
                            canDrawOverlays,
                            hasPhoneStatePermission,
                            batteryOptimizationDisabled
                        )
                    )
                val guideFlow = chargingAnimationViewModel.guideFlow
                val updatedGuideState: GuideUiState = guideStateHolder.value.copy(events = guideEvents)
                // The whole guide state is replaced with a copy whose only change is the new
                // events. This update happens whether or not every check passed.
                guideFlow.value = updatedGuideState
                val finished: Boolean =
                    canDrawOverlays && hasPhoneStatePermission && batteryOptimizationDisabled
                // The preference is written only when all three checks pass. Example: overlays
                // allowed, the other two true, battery false gives finished false, so the guide
                // state updates but the preference is left alone.
                if (finished) {
                    AppPrefs.putPref(
                        "key_need_show_charging_animation_guide",
                        false
                    )
                }
                // Returns the combined Boolean, so the caller can tell whether every requirement
                // is now met.
                return finished
            }
            // Closes the charging-animation upload activity.
            25 -> {
                (target as ChargingAnimationUploadActivity).finish()
                return Unit
            }
            26 -> {
                val activity = target as CountDownEventActivity
                // A new renderer is built on every call; none is cached.
                return CountDownItemRenderer(activity)
            }
            27 -> {
                val lunarDate =
                    target as LunarDate
                // lunar-java's (served) solar day: date, leap year, weekday, the festivals of the
                // day (date-keyed, nth-week, last-week, each in parentheses), the other events,
                // then the zodiac sign.
                val solar = Solar.fromYmd(lunarDate.year, lunarDate.month, lunarDate.day)
                // The description is built up in order before being handed to OooOOOO with the
                // fixed prefix.
                val details =
                    StringBuilder()
                details.append(solar.toYmd())
                if (solar.isLeapYear) {
                    details.append(" \u95f0\u5e74")
                }
                details.append(" \u661f\u671f")
                details.append(solar.weekInChinese)
                // When the day has no festivals, or no other events, the matching loop does not
                // run and nothing is added for it.
                for (f in solar.festivals) {
                    androidx.compose.material3.OooO00o_2.OooOoo0(details, " (", f, ")")
                }
                for (evt in solar.otherFestivals) {
                    androidx.compose.material3.OooO00o_2.OooOoo0(details, " (", evt, ")")
                }
                // The sign is followed by a fixed suffix.
                details.append(" ").append(solar.xingZuo).append("\u5ea7")
                return OooO00o_2.OooOOOO(
                    "\u9633\u5386",
                    details.toString()
                )
            }
            28 -> {
                val homeOperateDialogInfo =
                    target as HomeOperateDialogInfo
                return OooO00o_2.OooOOOO(
                    "HomeOperateDialogView ",
                    homeOperateDialogInfo.imageLink
                )
            }
            else -> {
                // Every caseId outside 0 to 28, negative values included, lands here.
                val drinkSettingActivity = target as DrinkSettingActivity
                // A null widgetData throws NullPointerException, so it must be set before this
                // branch runs.
                val itemData = drinkSettingActivity.widgetData!!
                // The widget ID is read as is; there is no check on its value.
                val drinkItemWidgetId: Int = drinkSettingActivity.widgetId
                // Returns a new factory built from the current widget ID and data; no view model
                // is created here.
                return ExploreItemViewModelFactory(drinkItemWidgetId, itemData)
            }
        }
    }
}

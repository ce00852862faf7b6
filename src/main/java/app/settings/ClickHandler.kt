/*
 * Acts as one View.OnClickListener that runs several unrelated click behaviours, chosen by the
 * integer kind. target and argument are untyped and cast in each branch to the types that kind
 * expects, so a mismatched pair throws ClassCastException only when the view is clicked, not when
 * the listener is built. The branches write preferences, call fragment methods, post to EventBus
 * and send tracking events. Any kind not listed falls through to a debounced generic callback.
 */
package app.settings

import analytics.events.ActionHandler
import android.content.Context
import android.view.View
import app.compose.components.loadImage
import app.explore3.AppPrefs
import app.explore3.areNotificationsEnabled2
import app.fliptime.EditPanelHandler
import app.fliptime.StandbyPictureTimeFragment
import app.model.FinalMarkerC
import app.viewbinding.CameraBinding
import app.viewbinding.DetailHeaderBinding
import app.viewbinding.PreferenceListBinding
import app.viewbinding.SearchBarBinding
import io.belvinor.android.box.databinding.FragmentStandbyPictureTimeBinding
import com.github.iielse.switchbutton.SwitchView
import com.google.android.material.timepicker.MaterialTimePicker
import common.ScreenMetrics
import toast.ToastUtils
import core.ResourceHelper
import app.audio.templeblock.TempleBlockFragment
import org.greenrobot.eventbus.EventBus
import io.belvinor.android.box.R
import io.belvinor.android.box.standby.StandbyId
import standby.StandbyPreviewHolder as StandbyFragment
import standby.StandbyExploreManager as StandbyHelper
import toolkit.DimenUtils

/**
 * All three fields are immutable; kind alone decides how target and argument are read.
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val workCountdownFragment = target as WorkCountdownFragment
                val preferenceListBinding = argument as PreferenceListBinding
                // When notifications are disabled, the switch is flipped back to the opposite of
                // its current state and nothing is stored; otherwise the switch's current state is
                // saved as the preference.
                if (!areNotificationsEnabled2(workCountdownFragment.rootContext)) {
                    ToastUtils.show(workCountdownFragment.getString(R.string.set_allow_meal_notify_dialog_message))
                    val switchView = preferenceListBinding.switchView
                    switchView.setOpened(!switchView.isOpened)
                } else {
                    AppPrefs.putPref("key_allow_meal_notify", preferenceListBinding.switchView.isOpened)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val showSettingBarHeader = target as (Int, Int) -> Any?
                val materialTimePicker = argument as MaterialTimePicker
                // The picker is handed to ResourceHelper.post first, then the target function
                // receives the picker's hour (0 to 23) and minute.
                ResourceHelper.post(null, ActionDispatcher(materialTimePicker, 0))
                showSettingBarHeader(materialTimePicker.hour, materialTimePicker.minute)
            }
            2 -> {
                val fragment = target as StandbyFragment
                val standbyId = argument as StandbyId
                // requireContext throws if the fragment is not attached when the click arrives.
                val context = fragment.requireContext()
                StandbyHelper.openExplore(context, standbyId)
            }
            3 -> {
                (target as StandbyFragment).setPreviewVisible((argument as SearchBarBinding).editView, null)
            }
            4 -> {
                val cameraBinding = target as CameraBinding
                val context = argument as Context
                val standbySwitch = cameraBinding.contentView as SwitchView
                // The saved value is whatever the switch shows at the moment the click is handled.
                AppPrefs.putPref("key_standby_is_open", standbySwitch.isOpened)
                val finalMarkerC = FinalMarkerC()
                // A fresh FinalMarkerC goes to the default bus, where it reaches any subscribers
                // to that type.
                EventBus.getDefault().post(finalMarkerC)
                val trackable = DimenUtils.findTrackable(context)
                // Tracking is skipped when no trackable is found for the context; otherwise the
                // event name follows the switch: opened sends "enable_standby", closed sends
                // "turn_off_standby".
                if (trackable != null) {
                    if (standbySwitch.isOpened) {
                        DimenUtils.track("enable_standby", trackable, ActionHandler(1))
                    } else {
                        DimenUtils.track("turn_off_standby", trackable, ActionHandler(1))
                    }
                }
            }
            5 -> {
                (target as TempleBlockFragment).startAnimations(argument as DetailHeaderBinding)
            }
            6 -> {
                val fragment = target as StandbyPictureTimeFragment
                val standbyBinding = argument as FragmentStandbyPictureTimeBinding
                // Aspect ratio of the screen
                val ratio = ScreenMetrics.getScreenWidth().toFloat() / ScreenMetrics.getScreenHeight()
                loadImage(fragment.rootContext, ratio, EditPanelHandler(standbyBinding, 1))
            }
            else -> {
                // The last accepted time is kept in the view's own tag, so the debounce is per
                // view; a missing or non-Long tag counts as 0, so the first click always passes.
                val targetView = target as View
                @Suppress("UNCHECKED_CAST")
                val callback = argument as (View) -> Any?
                val tag = targetView.getTag(R.id.sc_view_last_click)
                val lastClick = (tag as? Long) ?: 0L
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore clicks that follow the previous one within 200 ms
                if (currentTimeMillis - lastClick > 200L) {
                    targetView.setTag(R.id.sc_view_last_click, currentTimeMillis)
                    callback(targetView)
                }
            }
        }
    }
}

/*
 * A single function object whose behaviour is picked by an integer kind fixed at construction,
 * together with a target and a boolean flag. invoke casts the target and the argument to the types
 * that kind expects, so a mismatch throws ClassCastException. Kind 0 applies a locale and closes
 * an activity, 1 fills a span builder, 2 stores a do-not-show preference, 3 configures a popup,
 * and any other kind may open app settings.
 */
package app.language.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dispatch3.ProductTrackAction
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.startTargetActivity
import app.permission2.Permission
import app.text.span.SpanTextBuilder
import tracking.EventTracker
import app.web.PopupState
import app.widget.WidgetUtils
import app.widget9.WidgetManager
import io.belvinor.android.box.R
import io.belvinor.android.box.i18n.LanguageSettingActivity
import io.belvinor.android.box.ui.dialog.BindPhoneDialogView
import io.belvinor.android.box.ui.guide.FeatureGalleryActivity
import io.belvinor.android.box.ui.photo.domain.VelroZaPermissionTipsDialogView
import java.util.Locale

class LanguageSettingCallback : (Any?) -> Unit {
    private val kind: Int
    private val target: Any
    private val flag: Boolean

    /**
     * Both constructors set the same three fields; this one only narrows the target to a
     * KeyEvent.Callback.
     */
    constructor(callback: KeyEvent.Callback, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = callback
        this.flag = flag
    }

    constructor(flag: Boolean, target: Any, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val activity = this.target as LanguageSettingActivity
                val locale = arg as String
                // A finishing activity is left alone, so a late callback does not relaunch screens
                // or restart the widget service.
                if (!activity.isFinishing) {
                    LocaleUtils.updateLocale(activity, Locale(locale))
                    EventTracker.track("switch_language_click", activity, ProductTrackAction(locale, 21))
                    if (this.flag) {
                        startTargetActivity(activity, FeatureGalleryActivity::class, activity.intent.extras)
                    }
                    // The widget service is stopped and then started, and every widget is asked to
                    // refresh before the activity closes.
                    WidgetUtils.stopWidgetService(activity)
                    WidgetUtils.startWidgetService(activity)
                    WidgetManager.requestUpdateAll()
                    activity.finish()
                }
            }
            1 -> {
                val context = this.target as Context
                val builder = arg as SpanTextBuilder
                if (this.flag) {
                    builder.addSpan(context.getString(2131886731), null)
                    // Only this middle string gets a background colour; the strings before and
                    // after it are added without a style.
                    builder.append(context.getString(2131886732)) {
                        backgroundColor = context.getColor(R.color.cm_bg_fill_01)
                    }
                    builder.addSpan(context.getString(2131886733), null)
                } else {
                    builder.addSpan(context.getString(2131886731), null)
                    builder.append(context.getString(2131886732)) {
                        backgroundColor = context.getColor(R.color.cm_bg_fill_01)
                    }
                    builder.addSpan(context.getString(2131886733), null)
                }
            }
            2 -> {
                val dialogView = this.target as VelroZaPermissionTipsDialogView
                val clickWrapper = arg as View
                // The flag chooses which of the two do-not-show keys is set before the dialog's
                // close listener runs.
                if (this.flag) {
                    AppPrefs.putPref("key_audio_photo_permission_first_tips_do_not_shown", true)
                } else {
                    AppPrefs.putPref("key_audio_photo_permission_tips_do_not_shown", true)
                }
                dialogView.ivCloseClickListener.invoke()
            }
            3 -> {
                val bindPhoneView = this.target as BindPhoneDialogView
                val popupState = arg as PopupState
                popupState.anchorView = bindPhoneView
                // The popup is anchored to the bind-phone view, and it can be dismissed only when
                // flag is true.
                popupState.cancelable = this.flag
            }
            else -> {
                val compatActivity = this.target as AppCompatActivity
                val permissionState = arg as Permission
                // Settings open only when the permission is marked never-ask and flag is set;
                // otherwise nothing happens.
                if (permissionState.neverAsk && this.flag) {
                    ActivityLauncher.openAppSettings(compatActivity)
                }
            }
        }
    }
}

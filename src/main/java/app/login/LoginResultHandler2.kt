/*
 * Handles the outcome of a login request as a one-argument callback, with kind choosing the
 * branch: 0 treats the argument as a LoginResponse and any other value treats it as a Throwable.
 * Both branches call onDone before acting on the result. On success, new sign-ups are reported to
 * AppsFlyer and the response goes to owner.onLoginSuccess. On failure, a failure event is tracked
 * and the HTTP error body is parsed as AccountLoginErrorResponse. If that response has isCancel
 * set, a cancel-user tips dialog is built on owner.activity, and its confirm action carries the
 * parsed response back to owner through a ComposeCallback.
 */
package app.login

import app.bluetooth.ui2.ComposeCallback
import app.actions.TrackerCloseAction
import app.actions.WidgetCallbackRunner
import analytics.actions.AnalyticsEvents
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import eventbus.ValueSupplier
import com.appsflyer.AppsFlyerLib
import io.belvinor.android.box.R
import app.sentry.AppContextHolder
import app.viewbinding.DialogHostBinding2
import app.bluetooth.ui.DialogDismissAction
import io.belvinor.android.box.data.AccountLoginErrorResponse
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.ui.user.CancelUserTipsDialogView
import java.nio.charset.Charset
import java.util.ArrayList
import json.JsonUtils
import app.error.HttpException
import app.web.ActionSheetDialog
import app.web.PopupState
import app.user.UserSession
import app.ui.list.SettingsLambda
import app.dispatch3.ProductTrackAction
import app.home.EventMaps
import app.userprofile.CancelUserTipsCallback
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe

/**
 * The argument passed to invoke must match kind: a LoginResponse for 0, a Throwable for anything
 * else. Otherwise the cast in invoke throws ClassCastException. owner supplies the activity that
 * hosts the dialog and the onLoginSuccess target.
 */
class LoginResultHandler2(
    val onDone: DialogDismissAction,
    val owner: LoginResultHandler,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every normal exit returns Unit. The error branch can instead throw NullPointerException when
     * the inflated dialog layout lacks one of the views it requires.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast runs before onDone, so a null or wrongly typed argument fails here and
                // nothing is dismissed.
                val data = p1 as LoginResponse
                // onDone runs before success is checked, so a response with success false still
                // triggers it and then simply returns.
                onDone.invoke()
                if (data.success) {
                    // The comparison with true treats a null isSignUp as false. The registration
                    // event is sent with an empty map, and always before onLoginSuccess.
                    if (data.isSignUp == true) {
                        val eventMap = emptyMap<String, Any>()
                        AppsFlyerLib.getInstance().logEvent(
                            AppContextHolder.instance.context,
                            "af_complete_registration",
                            eventMap
                        )
                    }
                    owner.onLoginSuccess(data)
                }
                return Unit
            }
            else -> {
                val e = p1 as Throwable
                // The full stack trace text goes into the tracked failure event, which is logged
                // for every Throwable before any HTTP-specific handling.
                val message = e.stackTraceToString()
                val local = AnalyticsEvents.compositionLocal
                AnalyticsEvents.trackLoginFailed(2, "login_failed", ProductTrackAction(message, 24))
                onDone.invoke()
                var data: AccountLoginErrorResponse? = null
                // Only an HttpException with a non-null origin and body can produce error data.
                // Any other Throwable leaves data null and ends at the final return.
                val err = e as? HttpException
                if (err != null) {
                    val origin = err.origin
                    if (origin != null) {
                        val body = origin.body
                        if (body != null) {
                            try {
                                // The raw body bytes are decoded with the platform default charset
                                // before parsing.
                                val str = String(body, Charset.defaultCharset())
                                // A body that fails to parse lands in the catch and leaves data
                                // null, so no dialog is shown for it.
                                data = JsonUtils.getGson()
                                    .fromJson(AccountLoginErrorResponse::class.java, str) as AccountLoginErrorResponse?
                            } catch (ignore: Exception) {
                                // ignore
                            }
                        }
                    }
                }

                // A cancel response opens the cancel-user tips dialog
                if (data != null) {
                    // A parsed response with isCancel false falls through to the final return
                    // without showing anything.
                    if (data.isCancel) {
                        val activity = owner.activity
                        // confirmAction is created up front so it holds owner and the parsed
                        // response. It runs only when the dialog's confirm listener fires.
                        val confirmAction = ComposeCallback(13, owner, data)
                        val view = CancelUserTipsDialogView(
                            activity,
                            null,
                            0
                        )

                        // Passing view as the root attaches the inflated layout's children
                        // directly inside the CancelUserTipsDialogView.
                        LayoutInflater.from(activity)
                            .inflate(R.layout.layout_dialog_host2, view)
                        // missingId always holds the ID of the lookup in progress, and each
                        // successful lookup advances it. The exception below therefore names the
                        // first view not found. For example, if both buttons are found but
                        // 2131362527 is not, the message names that resource.
                        var missingId = 2131362048
                        val btnCancel = ViewBindings.findChildViewById<TextView>(view, 2131362048)
                        if (btnCancel != null) {
                            missingId = 2131362082
                            val btnOk = ViewBindings.findChildViewById<TextView>(view, 2131362082)
                            if (btnOk != null) {
                                missingId = 2131362527
                                // These middle lookups only check that the views exist; their
                                // results are not kept.
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131362527) != null) {
                                    missingId = R.id.scrollView
                                    if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView) != null) {
                                        missingId = 2131363917
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363917) != null) {
                                            missingId = 2131364235
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131364235)
                                            if (tvTitle != null) {
                                                DialogHostBinding2(
                                                    view,
                                                    btnCancel,
                                                    btnOk,
                                                    tvTitle
                                                )
                                                // The rounded background is applied to the whole
                                                // dialog view before its buttons are styled.
                                                view.background = ImageHelper.createColorRoundedDrawable(
                                                    16f,
                                                    0f,
                                                    2131100884
                                                )
                                                // The user session refresh is requested every time
                                                // this dialog is built, before it is shown.
                                                UserSession.instance.refresh()
                                                // Fake bold only changes how the title's Paint draws
                                                // text; the typeface stays the same.
                                                tvTitle.paint.isFakeBoldText = true
                                                btnCancel.background = ImageHelper.createRoundedDrawable(
                                                    2131100793,
                                                    2131099882,
                                                    12f,
                                                    0.5f,
                                                    16
                                                )
                                                btnOk.background =
                                                    ImageHelper.createRoundedDrawable(2131099742, 0, 12f, 0f, 28)
                                                // Cancel and OK get CancelUserTipsCallback kinds 0
                                                // and 1 on the same view. Kind 2 is used below on
                                                // the popup state instead of on a click.
                                                btnCancel.setClickListenerSafe(CancelUserTipsCallback(view, 0))
                                                btnOk.setClickListenerSafe(CancelUserTipsCallback(view, 1))
                                                val styleCallback = CancelUserTipsCallback(
                                                    view,
                                                    2
                                                )
                                                // The state starts with an empty title, message and
                                                // items, scale 16 and cancelable true. styleCallback
                                                // then receives it, so any change it makes is in
                                                // place before ActionSheetDialog reads the state.
                                                val state = PopupState()
                                                state.title = ""
                                                state.items = ArrayList<Any?>()
                                                state.message = ""
                                                state.itemClickAction = SettingsLambda(4)
                                                state.scale = 16f
                                                state.cancelable = true
                                                styleCallback.invoke(state)
                                                val dialog = ActionSheetDialog(activity, state)
                                                // Both listeners are set after the dialog exists
                                                // because they capture it. Dismiss closes it through
                                                // TrackerCloseAction, and confirm runs confirmAction
                                                // with it.
                                                view.dismissListener = { TrackerCloseAction(dialog, 2).invoke() }
                                                view.confirmListener = {
                                                    WidgetCallbackRunner(5, dialog, confirmAction).invoke()
                                                }
                                                // Returning right after show keeps this path from
                                                // reaching the missing-view exception below.
                                                dialog.show()
                                                return Unit
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This is reached only when one of the six lookups returned null.
                        // getResourceName turns the numeric missingId into a readable resource
                        // name.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
                // This is reached for non-HTTP errors, unparseable bodies, null parse results and
                // responses without isCancel.
                return Unit
            }
        }
    }
}

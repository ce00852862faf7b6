/*
 * Holds one deferred widget action and runs it later when invoke() is called. Each of the three
 * constructors stores the context, payload, extra, callback and widget id, and also sets type.
 * invoke() uses type to pick a branch and casts payload and extra back to the types that
 * constructor took. Type 0 opens the event edit dialog. Types 1 and 2 first run a login and VIP
 * check. If the check passes, they run the callback directly or load an image through it. If it
 * fails, they start an activity with the widget's size and style.
 */
package countdown.ui

import android.content.Context
import androidx.core.os.bundleOf
import app.compose.components.BgSelectorCallback
import app.compose.components.BgSelectorUiState
import app.compose.components.ComposeModifier
import app.compose.components.NoneOption
import app.compose.components.loadImage
import app.compose.host.Function2Adapter
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.ui.helpers2.DialogHelper
import app.user.UserSession
import app.widget.data.CountDownEventDbData
import analytics.events.WidgetTrackable
import auth.HttpFacade
import resource.ResourceHelper
import util.ImageLoader

class WidgetUpdateTask : Function0<Unit> {
    // Picks the branch that invoke() runs; set by the constructor that was used
    val type: Int
    val context: Context
    /**
     * A CountDownEventDbData for type 0 and a WidgetTrackable for types 1 and 2.
     */
    val payload: Any
    /**
     * A Function1 for type 0, a NoneOption for type 1 and a BgSelectorUiState for type 2.
     */
    val extra: Any
    val callback: Function2<*, *, *>
    val widgetId: Int

    /**
     * The three constructors differ in parameter types and order, so each call site resolves to
     * exactly one type.
     */
    constructor(
        context: Context,
        payload: WidgetTrackable,
        callback: Function2<*, *, *>,
        widgetId: Int,
        extra: NoneOption
    ) {
        this.type = 1
        this.context = context
        this.payload = payload
        this.callback = callback
        this.widgetId = widgetId
        this.extra = extra
    }

    constructor(
        context: Context,
        payload: WidgetTrackable,
        extra: BgSelectorUiState,
        callback: Function2<*, *, *>,
        widgetId: Int
    ) {
        this.type = 2
        this.context = context
        this.payload = payload
        this.extra = extra
        this.callback = callback
        this.widgetId = widgetId
    }

    constructor(
        context: Context,
        payload: CountDownEventDbData,
        widgetId: Int,
        extra: Function1<*, *>,
        callback: Function2<*, *, *>
    ) {
        this.type = 0
        this.context = context
        this.payload = payload
        this.widgetId = widgetId
        this.extra = extra
        this.callback = callback
    }

    override fun invoke() {
        when (this.type) {
            0 -> {
                // The event handler is extra, cast to take a nullable event. The last argument
                // comes from ImageLoader.isRepeatEvent on the same event, and the raw callback is
                // passed wrapped in Function2Adapter.
                DialogHelper.showEditEventDialog(
                    this.context,
                    this.payload as CountDownEventDbData,
                    this.widgetId,
                    Function2Adapter(this.callback, 2),
                    this.extra as Function1<CountDownEventDbData?, Unit>,
                    ImageLoader.isRepeatEvent(this.payload as CountDownEventDbData)
                )
            }

            1 -> {
                // The session is read before the check so that the current user and VIP flag can
                // be tested.
                val session = UserSession.sessionMutex.getSession()
                val trackable = this.payload as WidgetTrackable
                // The check passes only when the login pref (read with a default of false) is
                // true, ResourceHelper.resolved() is non-null, the access token is non-empty, and
                // a current user exists and is VIP. On success the callback gets the widget id and
                // extra.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean && ResourceHelper.resolved() != null && HttpFacade.getCredentials().accessToken.length > 0 && session.currentUser != null && session.currentUser!!.isVip && HttpFacade.getCredentials().accessToken.length > 0 && ResourceHelper.resolved() != null) {
                    (this.callback as Function2<Any?, Any?, Any?>).invoke(Integer.valueOf(this.widgetId), this.extra as ComposeModifier?)
                    return
                } else {
                    // When the check fails, an activity is launched with widget_size_type and
                    // widget_track_style from the trackable, and the callback never runs.
                    ActivityLauncher.startActivity(
                        this.context as Context,
                        bundleOf(
                            Pair("widget_size_type", trackable.getWidgetSize()),
                            Pair("widget_track_style", trackable.getWidgetStyle())
                        )
                    )
                    return
                }
            }

            else -> {
                val session2 = UserSession.sessionMutex.getSession()
                val trackable2 = this.payload as WidgetTrackable
                // This is the same check as in type 1, applied to the background selector path.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean && ResourceHelper.resolved() != null && HttpFacade.getCredentials().accessToken.length > 0 && session2.currentUser != null && session2.currentUser!!.isVip && HttpFacade.getCredentials().accessToken.length > 0 && ResourceHelper.resolved() != null) {
                    // The float passed to loadImage follows widgetFamily: "small" gives 1.0,
                    // "medium" gives 2.1225805, and any other value gives 0.9536232.
                    // BgSelectorCallback carries the widget id, 0 and the callback.
                    loadImage(
                        this.context as Context,
                        if ((this.extra as BgSelectorUiState).widgetFamily == "small") {
                            1.0f
                        } else if ((this.extra as BgSelectorUiState).widgetFamily == "medium") {
                            2.1225805f
                        } else {
                            0.9536232f
                        },
                        BgSelectorCallback(this.widgetId, 0, this.callback as Function2<Any?, Any?, Unit>)
                    )
                    return
                } else {
                    // This fallback matches type 1, so a failed check leads to the same activity
                    // and bundle keys.
                    ActivityLauncher.startActivity(
                        this.context as Context,
                        bundleOf(
                            Pair("widget_size_type", trackable2.getWidgetSize()),
                            Pair("widget_track_style", trackable2.getWidgetStyle())
                        )
                    )
                    return
                }
            }
        }
    }
}

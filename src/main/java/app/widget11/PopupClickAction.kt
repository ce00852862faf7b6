/*
 * Acts as a click listener for a headset popup and picks one of three actions by an integer type
 * fixed at construction. Type 0 logs a pairing click and opens the Bluetooth page. Type 1 stores
 * true under the popup id so the popup is not shown again, logs it and closes the window. Any
 * other type reports a detail click, closes the window and opens the earphone detail web page for
 * the id.
 */
package app.widget11

import analytics.actions.AnalyticsEvents
import analytics.actions.TrackingAction
import android.content.Context
import android.view.View
import app.explore3.AppPrefs as PreferenceUtils
import common.openWebViewPage
import app.links.WebUrls
import app.widget.content.PageType
import app.common2.DimenUtils
import app.common2.trackPageEvent

class PopupClickAction(private val id: String, private val helper: HeadsetPopupReceiver, private val activity: Context) :
    (View) -> Unit {

    /**
     * The primary constructor leaves this at 1. The three-argument secondary constructor sets 0,
     * and the four-argument one sets the type it is given.
     */
    private var type = 1

    override fun invoke(p1: View) {
        when (type) {
            0 -> {
                with(AnalyticsEvents.LocalCompositionValue) {
                    DimenUtils.trackPageEvent(
                        PageType.PAGE_NAME_UNSPECIFIED, "popup_window_click", TrackingAction(
                            "配对", 5
                        )
                    )
                }
                helper.openBluetoothPage(activity, id)
            }
            1 -> {
                // The id doubles as the preference key, so each popup id has its own "don't show
                // again" flag.
                PreferenceUtils.putPref(id, true)
                with(AnalyticsEvents.LocalCompositionValue) {
                    DimenUtils.trackPageEvent(
                        PageType.PAGE_NAME_UNSPECIFIED, "popup_window_click", TrackingAction(
                            "不再弹窗", 5
                        )
                    )
                }
                helper.dismissWindow(activity)
            }
            else -> {
                HeadsetPopupReceiver.reportViewDetailClick(id)
                helper.dismissWindow(activity)
                activity.openWebViewPage(
                    WebUrls.earphoneDetailUrl(id)
                )
            }
        }
    }

    /**
     * Only the argument order tells this apart from the primary constructor: (helper, activity,
     * id) gives type 0, while (id, helper, activity) gives type 1.
     */
    constructor(helper: HeadsetPopupReceiver, activity: Context, id: String) : this(
        id, helper, activity
    ) {
        this.type = 0
    }

    constructor(helper: HeadsetPopupReceiver, id: String, activity: Context, type: Int) : this(
        id, helper, activity
    ) {
        this.type = type
    }
}

/*
 * Implements the purchase page's callbacks as one function object whose type picks the behaviour.
 * Type 0 reacts to user updates, and type 1 logs an AppsFlyer content view, then installs types 2
 * and 3 as the page and widget builders of a tracking config. Those two copy the intent's ref,
 * ref_type, widget size and style extras into the tracking objects.
 */
package vip

import com.appsflyer.AppsFlyerLib
import io.belvinor.android.box.data.User
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.VipActivity
import io.belvinor.android.box.ui.vip.PurchaseVipActivity
import analytics.events.EventReporter as TrackConfig
import app.sentry.AppContextHolder as ContextHolder
import app.explore3.ViewUtils
import app.explore.viewmodel.SuccessState
import app.widget.content.AudioBuilder as TrackPage
import app.widget.content.PreviewLayoutHolder as TrackWidget
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * User observer and tracking setup of [PurchaseVipActivity]; [type] selects the action.
 */
class PurchaseVipAction(private val activity: PurchaseVipActivity, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val user = arg as User?
                // VIP users leave the purchase page unless they came from the VIP page
                if (user != null && user.isVip && !activity.intent.getBooleanExtra("from_vip", false)) {
                    // From the guide flow the VIP user goes to AgreementActivity, and otherwise to
                    // VipActivity. Either way this page then finishes.
                    if (activity.intent.getBooleanExtra("from_guide", false)) {
                        ViewUtils.startActivity(activity, AgreementActivity::class, null)
                    } else {
                        ViewUtils.startActivity(activity, VipActivity::class, null)
                    }
                    activity.finish()
                } else if (user != null && activity.vipViewModel.itemsState.value !is SuccessState) {
                    activity.vipViewModel.fetchItems()
                }
            }
            1 -> {
                val config = arg as TrackConfig
                AppsFlyerLib.getInstance().logEvent(ContextHolder.instance.getContext(), "af_content_view", mapOf("af_content" to "VIP_PURCHASE"))
                config.pageBuilder = PurchaseVipAction(activity, 2)
                config.widgetBuilder = PurchaseVipAction(activity, 3)
            }
            2 -> {
                val page = arg as TrackPage
                page.setUrl(activity.intent.getStringExtra("ref") ?: "")
            }
            else -> {
                val widget = arg as TrackWidget
                widget.setWidgetType(activity.intent.getStringExtra("ref_type") ?: "")
                // The `as?` cast yields null for a missing extra or one of another type, which
                // falls back to SIZE_TYPE_UNSPECIFIED.
                val sizeType = activity.intent.getSerializableExtra("widget_size_type") as? WidgetSizeType
                widget.setSize(sizeType ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED)
                widget.setStyle(activity.intent.getStringExtra("widget_track_style") ?: "")
            }
        }
    }
}

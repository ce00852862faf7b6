/*
 * Handles taps on an explore banner in the header view, and each instance is fixed to one mode:
 * the add-widget button or the card. Both modes log a tracking event when the header's context is
 * trackable and read the catalogue item's VIP settings through ExploreDataHolder. They then open
 * either the banner's in-app link or the widget settings page for data built from the banner.
 */
package app.explore.actions

import android.view.View

import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreBanner
import io.belvinor.android.box.data.ExploreItemConfig
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.main.domain.ExploreHeaderView

import ads.reward.ConfigureRequestAction

import analytics.actions.ClickViewAction

import app.explore3.ActivityLauncher
import app.widget9.WidgetManager

import tracking.EventTracker
import tracking.trackableOf

import app.viewability.ToastUtils

/**
 * Private, so the mode can only be picked through the two public constructors below.
 */
class ExploreBannerClickListener private constructor(
    val mode: Int,
    val banner: ExploreBanner,
    val headerView: ExploreHeaderView,
) : Function1<Any?, Any?> {

    /**
     * Argument order selects the mode: banner then view gives mode 0, and view then banner gives
     * mode 1.
     */
    constructor(banner: ExploreBanner, view: ExploreHeaderView) : this(0, banner, view)
    constructor(view: ExploreHeaderView, banner: ExploreBanner) : this(1, banner, view)

    // Mode 0 handles the add-widget button, any other mode a click on the card itself.
    override fun invoke(o: Any?): Any? {
        // An argument that is not a View makes this cast throw ClassCastException.
        o as View
        when (mode) {
            0 -> {
                // An empty pattern matches any entry of this type and family. Without a catalogue
                // match, needVip falls back to false and vipFeatures to an empty array.
                val dataRemote = ExploreDataHolder.getInstance().findItem(banner.widgetType, banner.widgetFamily, "")
                val widget = ExploreItemData<Nothing>(
                    "",
                    "",
                    banner.name,
                    banner.widgetType,
                    banner.widgetFamily,
                    ExploreItemConfig(banner.content, banner.imgUrl, dataRemote?.config?.needVip ?: false, vipFeatures = dataRemote?.config?.vipFeatures ?: arrayOf())
                )
                trackableOf(headerView.context)?.let {
                    EventTracker.track(
                        "add_widget_btn_click",
                        it,
                        ConfigureRequestAction(
                            banner.widgetType,
                            banner.trackWidgetSizeType(),
                            3
                        )
                    )
                }
                // The prefix test is case-sensitive, and such links skip both the widget lookup
                // and the data built above.
                if (banner.link.startsWith("ifbox://page.box", false)) {
                    ActivityLauncher.openLink(headerView.context, banner.link)
                } else if (WidgetManager.findWidget(banner.widgetType, banner.widgetFamily, false) == null) {
                    ToastUtils.showShort(headerView.context.getString(R.string.app_card_not_support))
                } else {
                    ActivityLauncher.openWidgetSetting(headerView.context, widget, "")
                }
            }

            else -> {
                trackableOf(headerView.context)?.let {
                    EventTracker.track(
                        "card_click",
                        it,
                        ClickViewAction(banner.widgetType, true, banner.trackWidgetSizeType(), "", 0)
                    )
                }
                val remote = ExploreDataHolder.getInstance().findItem(banner.widgetType, banner.widgetFamily, "")
                // Unlike mode 0, the card never checks WidgetManager and passes the banner's own
                // link to the settings page.
                if (banner.link.startsWith("ifbox://page.box", false)) {
                    ActivityLauncher.openLink(headerView.context, banner.link)
                } else {
                    ActivityLauncher.openWidgetSetting(headerView.context, ExploreItemData<Nothing>(
                        "",
                        "",
                        banner.name,
                        banner.widgetType,
                        banner.widgetFamily,
                        ExploreItemConfig(banner.content, banner.imgUrl, remote?.config?.needVip ?: false, vipFeatures = remote?.config?.vipFeatures ?: arrayOf())
                    ), banner.link)
                }
            }
        }
        // The Function1 contract needs a return value; the result carries no meaning.
        return Unit
    }
}

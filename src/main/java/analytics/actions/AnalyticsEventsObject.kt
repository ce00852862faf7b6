package analytics.actions

import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import androidx.compose.runtime.ProvidableCompositionLocal
import app.purchase.PurchaseProduct
import app.widget.content.ConfigSetter
import app.widget.content.PageType
import com.ralrero.widgetbox.proto.WidgetSizeType
import tracking.EventTracker

/**
 * The tracking calls as members, for callers that name them through `AnalyticsEvents`. Arguments a
 * caller leaves null are sent as their defaults (empty text, unspecified size), the same as the
 * bits of mask do.
 */
object AnalyticsEvents {

    /** The tracking page of the screen being composed; ActivityContentHost provides it. */
    @JvmStatic
    val LocalCompositionValue: ProvidableCompositionLocal<Any?>
        get() = LocalAnalytics

    @JvmStatic
    val compositionLocal: ProvidableCompositionLocal<Any?>
        get() = LocalAnalytics

    @JvmStatic
    fun trackPopupWindowClick(
        mask: Int,
        title: String?,
        content: String?,
        pageId: String?,
        presentingType: String?,
        id: String?,
        contentAddType: String?,
        style: String?,
        pageType: PageType?,
        size: WidgetSizeType?,
        device: WidgetTrackable,
    ) = analytics.actions.trackPopupWindowClick(
        mask, title.orEmpty(), content.orEmpty(), pageId.orEmpty(), presentingType.orEmpty(), id.orEmpty(),
        contentAddType.orEmpty(), style.orEmpty(), pageType, size ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED, device,
    )

    @JvmStatic
    fun track(
        mask: Int, title: String?, content: String?, pageId: String?, presentingType: String?, id: String?,
        contentAddType: String?, style: String?, pageType: PageType?, size: WidgetSizeType?, device: WidgetTrackable,
    ) = trackPopupWindowClick(mask, title, content, pageId, presentingType, id, contentAddType, style, pageType, size, device)

    /** Reports the named event with no page (mask: the arguments the caller left out); the block fills the reporter. */
    @JvmStatic
    fun track(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = EventTracker.track(mask, name, block)

    /** Reports the named event for the page; the block fills the reporter. */
    @JvmStatic
    fun track(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) =
        EventTracker.track(name, trackable, block)

    /** Reports the named event under the given page. */
    @JvmStatic
    fun track(pageType: PageType?, name: String, block: ((EventReporter) -> Any?)?) =
        tracking.DimenUtils.trackForPageType(pageType, name, block)

    /** Reports the named widget event (create/edit clicks) for the widget's trackable. */
    @JvmStatic
    fun trackWidget(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) =
        EventTracker.track(name, trackable, block)

    /** Reports a failed login under the given event name, with no page (mask as in [track]). */
    @JvmStatic
    fun trackLoginFailed(mask: Int, name: String, block: ((EventReporter) -> Any?)?) = EventTracker.track(mask, name, block)

    /** Reports the named click event for the page; the block fills the reporter. */
    @JvmStatic
    fun trackClick(name: String, trackable: WidgetTrackable?, block: ((EventReporter) -> Any?)?) =
        EventTracker.track(name, trackable, block)

    @JvmStatic
    fun trackEvent(
        mask: Int, title: String?, content: String?, pageId: String?, presentingType: String?, id: String?,
        contentAddType: String?, style: String?, pageType: PageType?, size: WidgetSizeType?, device: WidgetTrackable,
    ) = trackPopupWindowClick(mask, title, content, pageId, presentingType, id, contentAddType, style, pageType, size, device)

    @JvmStatic
    fun trackPopupWindowView(
        mask: Int,
        title: String?,
        content: String?,
        presentingType: String?,
        id: String?,
        contentAddType: String?,
        pageId: String?,
        style: String?,
        pageType: PageType?,
        size: WidgetSizeType?,
        device: WidgetTrackable,
    ) = analytics.actions.trackPopupWindowView(
        mask, title.orEmpty(), content.orEmpty(), presentingType.orEmpty(), id.orEmpty(), contentAddType.orEmpty(),
        pageId.orEmpty(), style.orEmpty(), pageType, size ?: WidgetSizeType.SIZE_TYPE_UNSPECIFIED, device,
    )

    @JvmStatic
    fun trackGotoPurchaseClick(device: WidgetTrackable) = device.trackGotoPurchaseClick()

    @JvmStatic
    fun trackPurchaseClick(device: WidgetTrackable, product: PurchaseProduct, title: String?) =
        device.trackPurchaseClick(product, title)

    @JvmStatic
    fun trackProduct(device: WidgetTrackable, product: PurchaseProduct, title: String?) =
        device.trackPurchaseClick(product, title)

    @JvmStatic
    fun trackVideoAdLoadError(device: WidgetTrackable, content: String, sceneId: String, size: WidgetSizeType, style: String) =
        device.trackVideoAdLoadError(content, sceneId, size, style)

    @JvmStatic
    fun trackVideoAdLoadTimeout(device: WidgetTrackable, sceneId: String, size: WidgetSizeType, style: String) =
        device.trackVideoAdLoadTimeout(sceneId, size, style)

    /**
     * Reports the placed widgets (names as WidgetManager.collectWidgetNames gives them), as how many
     * of each name there are.
     */
    @JvmStatic
    fun trackWidgetCheck(names: List<String>) = EventTracker.track("use_check") { reporter ->
        reporter.contentBuilder = { builder ->
            for ((name, count) in names.groupingBy { it }.eachCount()) {
                (builder as ConfigSetter).putTypeCount(name, count.toString())
            }
        }
    }

    @JvmStatic
    fun trackNotiCreate(title: String) = trackNotificationCreate(title)

    @JvmStatic
    fun logNotification(title: String) = trackNotificationCreate(title)

    /**
     * An event's content builder for a content text and a presenting type (kind 5: the pyramid
     * life-service switch click, content = the permissions still missing, presenting type = the
     * state before the click).
     */
    @JvmStatic
    operator fun invoke(content: String, presentingType: String, kind: Int): (Any?) -> Any? = { reporter ->
        (reporter as EventReporter).contentBuilder = { builder ->
            (builder as ConfigSetter).setValue(content)
            builder.setCategory(presentingType)
        }
        Unit
    }
}

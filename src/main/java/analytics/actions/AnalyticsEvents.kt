/*
 * Reports analytics events by giving DimenUtils an event name, a target and a parameter builder
 * object. The two popup functions first apply their masks, then choose a path: with a non-null
 * page type they report against that page type, otherwise against the WidgetTrackable device. The
 * extension functions report against their receiver, and trackNotificationCreate goes through
 * DimenUtils.trackWithDefaults with no target. Several builder constructors take an integer that
 * differs from one call site to the next.
 */
package analytics.actions

// The events' parameter builders that add nothing to the reporter (ActionHandler 0-2 ...).
import analytics.events.ActionHandler as ActivityLauncher
import analytics.events.WidgetTrackable
// pay_failed: the message as the content value with the product id and currency, the product event with the trial flag (kind 1).
import analytics.actions.ContentAddAction as PayFailedAction
import android.app.Activity
import androidx.compose.runtime.staticCompositionLocalOf
import app.dispatch3.ProductTrackAction
import app.rx.ActionConsumer
import app.island.LyricSupplier
import app.purchase.PurchaseProduct
import app.widget.preview.HomeDialogHandler
import app.widget.content.PageType
import com.ralrero.widgetbox.proto.WidgetSizeType
import tracking.DimenUtils

/**
 * This is the default value LocalAnalytics gives when no provider sits above in the composition.
 * Because it is a static local, changing the provided value recomposes the whole subtree under the
 * provider, not just the readers.
 */
val LocalAnalytics = staticCompositionLocalOf(LyricSupplier(25))

// Each set bit of mask replaces the matching argument with its default value.
fun trackPopupWindowClick(
    mask: Int,
    title: String,
    content: String,
    pageId: String,
    presentingType: String,
    id: String,
    contentAddType: String,
    style: String,
    pageType: PageType?,
    size: WidgetSizeType,
    device: WidgetTrackable,
) {
    // Bits used here are 0x4 pageId, 0x10 presentingType, 0x20 id, 0x40 pageType, 0x80
    // contentAddType, 0x100 size and 0x200 style. title, content and device are always used as
    // passed. For example, mask 0x140 sets pageType to null and size to SIZE_TYPE_UNSPECIFIED, so
    // the event takes the device path with an unspecified size.
    val pageIdValue = if ((mask and 0x4) != 0) "" else pageId
    val presentingTypeValue = if ((mask and 0x10) != 0) "" else presentingType
    val idValue = if ((mask and 0x20) != 0) "" else id
    val pageTypeValue = if ((mask and 0x40) != 0) null else pageType
    val contentAddTypeValue = if ((mask and 0x80) != 0) "" else contentAddType
    val sizeValue = if ((mask and 0x100) != 0) WidgetSizeType.SIZE_TYPE_UNSPECIFIED else size
    val styleValue = if ((mask and 0x200) != 0) "" else style
    // A page type left non-null by the mask wins over the device and gives the builder 0. The
    // return keeps the event from also being sent through the device path, which gives the builder
    // 1.
    if (pageTypeValue != null) {
        DimenUtils.trackForPageType(
            pageTypeValue,
            "popup_window_click",
            FeedGridAction(title, content, presentingTypeValue, idValue, pageIdValue, contentAddTypeValue, sizeValue, styleValue, 0),
        )
        return
    }
    DimenUtils.track(
        "popup_window_click",
        device,
        FeedGridAction(title, content, presentingTypeValue, idValue, pageIdValue, contentAddTypeValue, sizeValue, styleValue, 1),
    )
}

fun WidgetTrackable.trackGotoPurchaseClick() {
    // Reports goto_purchase_click against the receiver, with an ActivityLauncher built from 1.
    DimenUtils.track("goto_purchase_click", this, ActivityLauncher(1))
}

fun trackNotificationCreate(title: String) {
    // This event has no WidgetTrackable, and the leading 2 is passed to trackWithDefaults as
    // given.
    DimenUtils.trackWithDefaults(2, "noti_create", ProductTrackAction(title, 16))
}

fun trackPayFailed(msg: String, product: PurchaseProduct, context: Activity) {
    // Any non-null trial counts as having a trial. The page is found from the Activity, not from a
    // WidgetTrackable.
    val hasTrial = product.trial != null
    DimenUtils.trackForPage("pay_failed", DimenUtils.pageOf(context), PayFailedAction(msg, product, hasTrial))
}

fun WidgetTrackable.trackVideoAdLoadError(content: String, sceneId: String, size: WidgetSizeType, style: String) {
    DimenUtils.track("video_ad_load_error", this, HomeDialogHandler(sceneId, content, size, style, 6))
}

fun WidgetTrackable.trackPurchaseClick(product: PurchaseProduct, title: String?) {
    // title may be null and is passed on unchanged.
    DimenUtils.track("purchase_click", this, ProductLabelAction(product, title, 0))
}

fun WidgetTrackable.trackVideoAdLoadTimeout(sceneId: String, size: WidgetSizeType, style: String) {
    DimenUtils.track("video_ad_load_timeout", this, ActionConsumer(sceneId, size, 20, style))
}

// Each set bit of mask replaces the matching argument with its default value.
fun trackPopupWindowView(
    mask: Int,
    title: String,
    content: String,
    presentingType: String,
    id: String,
    contentAddType: String,
    pageId: String,
    style: String,
    pageType: PageType?,
    size: WidgetSizeType,
    device: WidgetTrackable,
) {
    // The bit layout differs from trackPopupWindowClick: 0x8 presentingType, 0x10 id, 0x20
    // pageType, 0x40 contentAddType, 0x80 pageId, 0x100 size and 0x200 style. A mask built for one
    // function therefore can't be reused for the other.
    val presentingTypeValue = if ((mask and 0x8) != 0) "" else presentingType
    val idValue = if ((mask and 0x10) != 0) "" else id
    val pageTypeValue = if ((mask and 0x20) != 0) null else pageType
    val contentAddTypeValue = if ((mask and 0x40) != 0) "" else contentAddType
    val pageIdValue = if ((mask and 0x80) != 0) "" else pageId
    val sizeValue = if ((mask and 0x100) != 0) WidgetSizeType.SIZE_TYPE_UNSPECIFIED else size
    val styleValue = if ((mask and 0x200) != 0) "" else style
    // With a page type, the view goes through trackViewForPageType with no event name and builder
    // 2. Otherwise popup_window_view is sent for the device with builder 3.
    if (pageTypeValue != null) {
        DimenUtils.trackViewForPageType(
            pageTypeValue,
            FeedGridAction(title, content, presentingTypeValue, idValue, contentAddTypeValue, pageIdValue, sizeValue, styleValue, 2),
        )
        return
    }
    DimenUtils.trackView(
        "popup_window_view",
        device,
        FeedGridAction(title, content, presentingTypeValue, idValue, contentAddTypeValue, pageIdValue, sizeValue, styleValue, 3),
    )
}

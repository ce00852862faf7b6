/*
 * Binds one explore item to a widget card or to tracking properties, and the integer kind picks
 * the branch. Kinds 0, 1 and 2 each take a different view binding. Each loads the preview image
 * with rounded corners, sets the item name, then picks one of three label-and-click states from
 * the user's login, VIP and payment status. Kind 3 installs a kind 4 binder on an event reporter,
 * and kind 4 (or any unlisted kind) writes the widget type into a preview layout holder. The
 * object passed in must match the type its kind expects, or the cast throws.
 */
package app.explore.ui

import analytics.events.EventReporter
import android.view.View
import app.explore3.AppPrefs
import app.explore3.setClickListenerSafe
import app.user.UserSession as AccountCenter
import app.viewbinding.ContentPanelBinding
import app.viewbinding.ContentPanelWithStatusBinding
import app.viewbinding.ProfileBinding
import auth.HttpFacade
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import common.ResourceHelper
import app.widget.preview.GlideLoadOptions
import app.image.ImageLoader
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import app.widget.content.PreviewLayoutHolder
import app.transform.glide.RoundedCornersTransform
import util.DimenUtils

/**
 * One instance binds a single item: kind selects the branch in invoke, and data supplies the name,
 * config and widget type.
 */
class ExploreItemBinder(
    val kind: Int,
    val data: ExploreItemData<*>
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit; the work is done as side effects on obj.
     */
    override fun invoke(obj: Any?): Any {
        when (kind) {
            // Large subscribed widget item
            0 -> {
                val layout = obj as ContentPanelBinding
                var layoutIconView = layout.iconView
                val rootOptions = GlideLoadOptions(CenterCrop(), RoundedCornersTransform(DimenUtils.dpToPx(layout.rootLayout.context, 10), 0, 0, 14), 4)
                ImageLoader.load(layoutIconView, data.config?.previewImg, rootOptions)
                var subtitleView = layout.subtitleView
                // A null name becomes the text "null" here, because toString on a null value
                // returns that string rather than clearing the field.
                subtitleView.text = data.name.toString()
                var titleView = layout.titleView
                var titleViewContext = titleView.context
                var frameLayout = layout.frameLayout
                var badgeView = layout.badgeView
                var user = AccountCenter.Instance.getUserSession().currentUser
                // Counts as logged in only when the stored flag is true, a login token exists and
                // the access token is non-empty; the cast throws if the stored value is not a
                // Boolean.
                var userLoggedIn = AppPrefs.get(false, "key_user_wechat_is_login") as Boolean && ResourceHelper.loginToken() != null && HttpFacade.getCredentials().accessToken.isNotEmpty()
                // A missing current user counts as non-VIP.
                var userIsVip = if (user == null) false else user.isVip
                // A VIP flag counts only together with a valid login, so a VIP user who is logged
                // out falls through to the payment check.
                var vipVerified = userLoggedIn && userIsVip && HttpFacade.getCredentials().accessToken.isNotEmpty() && ResourceHelper.loginToken() != null
                // Three outcomes: VIP or paid shows the use label and hides the badge; otherwise
                // an available free trial shows the trial label, else the subscribe label, both
                // with the badge shown. Example: logged out, isPaid null and canFreeTrial true
                // gives the trial label, the visible badge and handler code 1.
                if (vipVerified) {
                    titleView.text = titleViewContext.getString(R.string.use_subscribed_widget)
                    badgeView.visibility = View.GONE
                    // The third argument is 0 for use, 1 for trial and 2 for subscribe on this
                    // card; the medium card uses 3 to 5 and the small card 6 to 8 in the same
                    // order.
                    var clickHandler = SubscribeWidgetClickHandler(titleViewContext, data, 0)
                    frameLayout.setClickListenerSafe(clickHandler)
                } else {
                    // A null config or paymentInfo counts as unpaid.
                    val paymentInfoPresent = data.config?.paymentInfo?.isPaid ?: false
                    if (paymentInfoPresent) {
                        titleView.text = titleViewContext.getString(R.string.use_subscribed_widget)
                        badgeView.visibility = View.GONE
                        var clickHandler = SubscribeWidgetClickHandler(titleViewContext, data, 0)
                        frameLayout.setClickListenerSafe(clickHandler)
                    } else {
                        // A null config means no free trial, so the subscribe state is shown.
                        val freeTrialAvailable = data.config?.canFreeTrial() ?: false
                        if (freeTrialAvailable) {
                            titleView.text = titleViewContext.getString(R.string.try_free_trial_widget)
                            badgeView.visibility = View.VISIBLE
                            // The trial handler takes data before the context, unlike the use and
                            // subscribe states.
                            var clickHandler = SubscribeWidgetClickHandler(data, titleViewContext, 1)
                            frameLayout.setClickListenerSafe(clickHandler)
                        } else {
                            titleView.text = titleViewContext.getString(R.string.subscribe_widget)
                            badgeView.visibility = View.VISIBLE
                            var clickHandler = SubscribeWidgetClickHandler(titleViewContext, data, 2)
                            frameLayout.setClickListenerSafe(clickHandler)
                        }
                    }
                }
                return Unit
            }
            // Medium subscribed widget item
            1 -> {
                // Same decision as kind 0, but on a ProfileBinding: the avatar, user-id, user and
                // tag views fill the roles of image, name, label and badge.
                val subLayout = obj as ProfileBinding
                var imageOne = subLayout.imageUserAvatar
                var rootViewContext = subLayout.rootView.context
                // Unlike kind 0, this also passes a 1 dp width and the default_preview_border
                // colour to the corner transform.
                val profileOptions = GlideLoadOptions(CenterCrop(), RoundedCornersTransform(DimenUtils.dpToPx(subLayout.rootView.context, 10), DimenUtils.dpToIntPx(rootViewContext, 1), subLayout.rootView.context.getColor(R.color.default_preview_border), 2), 5)
                ImageLoader.load(imageOne, data.config?.previewImg, profileOptions)
                var textTwo = subLayout.textUserId
                textTwo.text = data.name.toString()
                var textOne = subLayout.textUser
                var textOneContext = textOne.context
                var frameLayout = subLayout.layoutUserNickname
                var imageTwo = subLayout.imageUserTag
                var user = AccountCenter.Instance.getUserSession().currentUser
                var userLoggedIn = AppPrefs.get(false, "key_user_wechat_is_login") as Boolean && ResourceHelper.loginToken() != null && HttpFacade.getCredentials().accessToken.isNotEmpty()
                var userIsVip = if (user == null) false else user.isVip
                var vipVerified = userLoggedIn && userIsVip && HttpFacade.getCredentials().accessToken.isNotEmpty() && ResourceHelper.loginToken() != null
                if (vipVerified) {
                    textOne.text = textOneContext.getString(R.string.use_subscribed_widget)
                    imageTwo.visibility = View.GONE
                    var clickHandler = SubscribeWidgetClickHandler(textOneContext, data, 3)
                    frameLayout.setClickListenerSafe(clickHandler)
                } else {
                    val paymentInfoPresent = data.config?.paymentInfo?.isPaid ?: false
                    if (paymentInfoPresent) {
                        textOne.text = textOneContext.getString(R.string.use_subscribed_widget)
                        imageTwo.visibility = View.GONE
                        var clickHandler = SubscribeWidgetClickHandler(textOneContext, data, 3)
                        frameLayout.setClickListenerSafe(clickHandler)
                    } else {
                        val freeTrialAvailable = data.config?.canFreeTrial() ?: false
                        if (freeTrialAvailable) {
                            textOne.text = textOneContext.getString(R.string.try_free_trial_widget)
                            imageTwo.visibility = View.VISIBLE
                            var clickHandler = SubscribeWidgetClickHandler(data, textOneContext, 4)
                            frameLayout.setClickListenerSafe(clickHandler)
                        } else {
                            textOne.text = textOneContext.getString(R.string.subscribe_widget)
                            imageTwo.visibility = View.VISIBLE
                            var clickHandler = SubscribeWidgetClickHandler(textOneContext, data, 5)
                            frameLayout.setClickListenerSafe(clickHandler)
                        }
                    }
                }
                return Unit
            }
            // Small subscribed widget item
            2 -> {
                // This variable holds the whole ContentPanelWithStatusBinding; in it badgeView
                // shows the image, and iconView is the marker that hides for VIP or paid users.
                val subtitleView = obj as ContentPanelWithStatusBinding
                var rootViewContext = subtitleView.rootLayout.context
                // The corner radius here is 18 rather than 10, with the same 1 dp width and border
                // colour as kind 1.
                var rootOptions = GlideLoadOptions(CenterCrop(), RoundedCornersTransform(DimenUtils.dpToPx(subtitleView.rootLayout.context, 18), DimenUtils.dpToIntPx(rootViewContext, 1), subtitleView.rootLayout.context.getColor(R.color.default_preview_border), 2), 6)
                // Shared album entries show a fixed drawable instead of the configured preview, so
                // they get an image even when config is null.
                val image = if (data.widgetType == "sharedAlbumEntry") {
                    R.drawable.widget_shared_album_icon
                } else {
                    data.config?.previewImg
                }
                ImageLoader.load(subtitleView.badgeView, image, rootOptions)
                var titleView = subtitleView.titleView
                var titleViewContext = titleView.context
                subtitleView.subtitleView.text = data.name.toString()
                var currentUser = AccountCenter.Instance.getUserSession().currentUser
                var userLoggedIn = AppPrefs.get(false, "key_user_wechat_is_login") as Boolean && ResourceHelper.loginToken() != null && HttpFacade.getCredentials().accessToken.isNotEmpty()
                var userIsVip = if (currentUser == null) false else currentUser.isVip
                var vipVerified = userLoggedIn && userIsVip && HttpFacade.getCredentials().accessToken.isNotEmpty() && ResourceHelper.loginToken() != null
                if (vipVerified) {
                    titleView.text = titleViewContext.getString(R.string.use_subscribed_widget)
                    subtitleView.iconView.visibility = View.GONE
                    var clickHandler = SubscribeWidgetClickHandler(titleViewContext, data, 6)
                    subtitleView.frameLayout.setClickListenerSafe(clickHandler)
                } else {
                    val paymentInfoPresent = data.config?.paymentInfo?.isPaid ?: false
                    if (paymentInfoPresent) {
                        titleView.text = titleViewContext.getString(R.string.use_subscribed_widget)
                        subtitleView.iconView.visibility = View.GONE
                        var clickHandler = SubscribeWidgetClickHandler(titleViewContext, data, 6)
                        subtitleView.frameLayout.setClickListenerSafe(clickHandler)
                    } else {
                        val freeTrialAvailable = data.config?.canFreeTrial() ?: false
                        if (freeTrialAvailable) {
                            titleView.text = titleViewContext.getString(R.string.try_free_trial_widget)
                            subtitleView.iconView.visibility = View.VISIBLE
                            var clickHandler = SubscribeWidgetClickHandler(data, titleViewContext, 7)
                            subtitleView.frameLayout.setClickListenerSafe(clickHandler)
                        } else {
                            titleView.text = titleViewContext.getString(R.string.subscribe_widget)
                            subtitleView.iconView.visibility = View.VISIBLE
                            var clickHandler = SubscribeWidgetClickHandler(titleViewContext, data, 8)
                            subtitleView.frameLayout.setClickListenerSafe(clickHandler)
                        }
                    }
                }
                return Unit
            }
            // Click tracking: fills in the event properties below
            3 -> {
                val tracker = obj as EventReporter
                // Kind 3 installs a kind 4 binder as the reporter's widgetBuilder; if that binder
                // is later invoked with a PreviewLayoutHolder, the else branch sets the widget
                // type.
                val doneHandler = ExploreItemBinder(kind = 4, data = data)
                tracker.widgetBuilder = doneHandler
                return Unit
            }
            else -> {
                // Kind 4 and any other unlisted kind end up here, so a wrong kind fails on this
                // cast instead of being ignored.
                val holder = obj as PreviewLayoutHolder
                holder.setWidgetType(data.widgetType)
                return Unit
            }
        }
    }
}

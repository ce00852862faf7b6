/*
 * Drives the VIP info page through one function object whose type picks the action. Type 0 sets up
 * the page binding, 1 opens the auto-renew web page, 2 shows a toast, 3 opens the store's
 * subscription page, 4 handles the trial button, and any higher type fills the protocol text.
 * Setup wires the trial button to type 4 and the protocol text to the span builder. The span
 * builder in turn attaches type 1, and for subscription VIPs type 3, as link click listeners.
 */
package vip

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.safedk.android.utils.Logger
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User
import io.sentry.android.replay.OooO0OO_2
import io.sentry.okhttp.OooO00o_2
import app.user.UserSession as UserCache
import auth.HttpFacade as AccessToken
import app.sentry.ObserverWrapper
import json.JsonUtils as JsonParser
import toast.ToastUtils as Toaster
import image.loader.InstanceHolder
import app.dialog.AccountDialogs
import app.display.DisplayUtils
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DrawableUtils
import app.explore3.ViewUtils
import app.ext.ViewExtensions
import app.image.ImageLoader
import app.links.WebUrls
import app.login.LoginCallback
import app.user.UserLiveData
import app.user.UserSession
import app.text.span.SpanItem
import app.text.span.SpanTextBuilder
import app.ui.UserBindingAction
import app.viewbinding.VipInfoBinding
import app.widget.settings.ClickDispatchListener

/**
 * Setup and click actions of the VIP info page; [type] selects the action.
 */
class SubscriptionPageAction(private val fragment: VipInfoFragment, private val type: Int) : Function1<Any?, Unit> {

    /**
     * The span item is not kept; this builds the type 3 action used by the cancel-subscription
     * link.
     */
    constructor(item: SpanItem, fragment: VipInfoFragment) : this(fragment, 3)

    override fun invoke(arg: Any?) {
        val sessionHolder = UserSession.holder
        when (type) {
            0 -> {
                val binding = arg as VipInfoBinding
                // Both offsets are converted from 181 and 151 dp before updateHeader is called.
                fragment.expandedOffset = DisplayUtils.dp(fragment.requireActivity(), 181)
                fragment.collapsedOffset = DisplayUtils.dp(fragment.requireActivity(), 151)
                fragment.updateHeader()
                binding.toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 11))
                binding.tvBadge.background = DrawableUtils.roundRect(2131099745, 0, 30.0f, 0.0f, 28)
                binding.tvBuy.background = DrawableUtils.roundRect(2131099950, 0, 12.0f, 0.0f, 28)
                binding.layoutCard.background = DrawableUtils.roundRectOf(20.0f, 0.0f, 2131100876)
                ViewUtils.applyPressEffect(binding.tvBuy)
                binding.tvTrial.post(OooO0OO_2(fragment, 23))
                ViewUtils.setClickAction(binding.tvTrial, SubscriptionPageAction(fragment, 4))
                // The current user is bound at once, and the observer below applies later user
                // changes.
                fragment.bindUser(binding, sessionHolder.get().user)
                // Creates and stores the shared UserLiveData instance if none exists yet.
                // Observing with viewLifecycleOwner removes the observer when the fragment's view
                // is destroyed.
                var userLiveData = UserLiveData.instance
                if (userLiveData == null) {
                    userLiveData = UserLiveData()
                    UserLiveData.instance = userLiveData
                }
                userLiveData.observe(fragment.viewLifecycleOwner, ObserverWrapper(UserBindingAction(17, fragment, binding)))
                ImageLoader.load(binding.ivAvatar, sessionHolder.get().user?.avatar?.picUrl, InstanceHolder())
                // With no signed-in user the nickname is empty.
                binding.tvNickname.text = sessionHolder.get().user?.nickname ?: ""
                ViewExtensions.setSpanText(binding.tvProtocol, SubscriptionPageAction(fragment, 5))
                binding.layoutHeader.post(OooO00o_2(27, fragment, binding))
                // VipInfoRefresher runs in the view lifecycle scope and is cancelled along with
                // the view.
                ViewExtensions.launch(fragment.viewLifecycleOwner.lifecycleScope, VipInfoRefresher(fragment, null))
            }
            1 -> {
                ActivityLauncher.openWebUrl(fragment.hostContext(), WebUrls.autoRenewUrl, false, false, false, 510)
            }
            2 -> {
                Toaster.show(fragment.getString(2131888141))
            }
            3 -> {
                // Any failure to start the activity, such as no app handling the intent, is
                // swallowed.
                runCatching {
                    safedkStartActivity(fragment, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
                }
            }
            4 -> {
                sessionHolder.get()
                // The account dialog opens only when the WeChat login flag is set, a user comes
                // from the cache or the stored JSON, and the token is non-empty. Unparsable JSON
                // gives null, and every other case starts login.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                    var user = UserCache.cachedUser
                    if (user == null) {
                        user = runCatching {
                            JsonParser.get().parse(User::class.java, AppPrefs.getPref<String>("", "key_user_data")) as User
                        }.getOrNull()
                    }
                    if (user != null && AccessToken.get().token.isNotEmpty()) {
                        AccountDialogs.show(fragment.hostContext(), LoginCallback(fragment, 4))
                        return
                    }
                }
                ActivityLauncher.startLogin(fragment.hostContext(), null)
            }
            else -> {
                val spanTextBuilder = arg as SpanTextBuilder
                val str = fragment.getString(R.string.btn_auto_sub_renew)
                // The auto-renew link is always added and opens the web page through type 1.
                var item = SpanItem(str)
                item.underline = true
                item.clickListener = SubscriptionPageAction(fragment, 1)
                spanTextBuilder.spans.add(item)

                val currentUser = sessionHolder.get().user
                if (currentUser == null || !currentUser.isSubscriptionVip) {
                    // 当前用户不是订阅会员，什么都不做
                    return
                }

                // Two spaces separate the two links.
                spanTextBuilder.append("  ", null)

                val cancelSubButtonStr = fragment.getString(R.string.btn_cancel_subscription)
                item = SpanItem(cancelSubButtonStr)
                item.underline = true
                item.clickListener = SubscriptionPageAction(item, fragment)
                spanTextBuilder.spans.add(item)
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedkStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}

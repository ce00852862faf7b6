/*
 * Routes every action of the settings screen through one Function1 whose integer caseId picks the
 * branch, so the same class serves as click listener, LiveData observer callback and view-setup
 * step. Case 6 receives the screen's binding and styles it. It also installs new instances of this
 * class with other case ids on each row, the avatar and the user LiveData, and those instances
 * later run the navigation branches. Several branches open FragHubActivity with a fragment class
 * under the "fragment_hub" extra. The profile and subscription branches first check a stored login
 * flag, a user and a non-empty credential token.
 */
package app.settings

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.safedk.android.utils.Logger
import io.belvinor.android.box.R
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.FeedbackUnread
import io.belvinor.android.box.data.User
import io.belvinor.android.box.i18n.LanguageSettingActivity
import io.belvinor.android.box.setting.AboutActivity
import io.belvinor.android.box.setting.point
import io.belvinor.android.box.ui.VipActivity
import kotlinx.coroutines.launch
import toolsweb.ToolsWebFragment as WeatherScreen
import analytics.events.ActionHandler
import auth.HttpFacade
import app.box.compose.WidgetClickActions
import app.explore.ui.MoreAppItemBinder
import androidx.lifecycle.LiveData
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import androidx.core.os.bundleOf
import app.island.WidgetActions
import json.JsonUtils
import app.language.ui.UiHelpers
import app.widget.preview.FunctionObserver as SupplierLambda
import account.AccountCenter as ActionClickListener
import app.settings.MineFragmentDelegate as PersonalizationFragment
import app.resource.ResourceHelper
import app.sentry.LazyServices
import app.tracking.DimenUtils
import app.user.UserSession as AccountCenter
import app.user.UserLiveData
import app.utils.openFeedback
import app.userprofile.EditProfileFragment
import app.viewbinding.MineSettingsBinding as SettingsBinding
import vip2.LinkOpener

/**
 * Holds the fragment that every branch navigates from and the caseId fixed at construction, so one
 * instance always runs the same branch.
 */
class MineClickListener(
    val fragment: SettingsFragment,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Always returns Unit. The value is cast per branch: FeedbackUnread for 0, User? for 4 and
     * SettingsBinding for 6, and it is ignored elsewhere; a value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        val account = AccountCenter.Instance

        when (caseId) {
            0 -> {
                val unread = value as FeedbackUnread
                // The badge shows for any positive unread count, so 0 hides it and 3 shows it.
                fragment.binding.layWatchWe.binding.point.isVisible = unread.unreadCount > 0
            }
            1 -> {
                val context = fragment.rootContext
                val intent = Intent(context, FragHubActivity::class.java)
                // Passes the hub fragment class in the bundle under "fragment_hub"; cases 3, 5, 7
                // and 9 use the same pattern with other fragment classes.
                UiHelpers.startActivityWithExtras(
                    intent,
                    bundleOf("fragment_hub" to PersonalizationFragment::class.java),
                    intent, context, intent
                )
            }
            // About is started directly as its own activity rather than through the hub.
            2 -> fragment.rootContext.startTargetActivity(AboutActivity::class, null)
            3 -> {
                val context = fragment.rootContext
                val intent = Intent(context, FragHubActivity::class.java)
                UiHelpers.startActivityWithExtras(
                    intent,
                    bundleOf("fragment_hub" to AdvancedSettingsFragment::class.java),
                    intent, context, intent
                )
            }
            4 -> fragment.updateUserInfo(value as User?)
            5 -> {
                account.session()
                // Both the stored login flag and a non-empty credential token must hold. A set
                // flag with a missing or unparseable stored user still ends at the login screen.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                    // Falls back to the user stored in preferences when nothing is cached
                    val user = ResourceHelper.cachedUser ?: runCatching {
                        // runCatching turns a parse failure or a failed cast into null instead of
                        // throwing out of the click handler.
                        JsonUtils.parser().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data")) as User
                    }.getOrNull()
                    if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                        val context = fragment.rootContext
                        val intent = Intent(context, FragHubActivity::class.java)
                        UiHelpers.startActivityWithExtras(
                            intent,
                            bundleOf("fragment_hub" to EditProfileFragment::class.java),
                            intent, context, intent
                        )
                        // The early return skips the login launch below, which runs only when a
                        // check above fails.
                        return Unit
                    }
                }
                ActivityLauncher.launchLogin(fragment.rootContext, null)
            }
            6 -> {
                val binding = value as SettingsBinding
                val root = binding.root
                val layVip = binding.layVip
                val layAbout = binding.layAbout
                val layHelp = binding.layHelp
                val layShare = binding.layShare
                val layGoodReputation = binding.layGoodReputation
                val layWatchWe = binding.layWatchWe
                val layLanguages = binding.layLanguages
                val layTools = binding.layTools
                val layMySubscribeWidget = binding.layMySubscribeWidget
                val layAdvancedSetting = binding.layAdvancedSetting
                val list = binding.recyclerView
                // Pads the root's top by the system status_bar_height dimen while keeping the
                // left, right and bottom padding. A lookup result of 0 means no such resource
                // exists, so the top padding becomes 0.
                binding.root.let { view ->
                    val context = view.context
                    val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                    val statusBarHeight = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
                    root.setPadding(root.paddingLeft, statusBarHeight, root.paddingRight, root.paddingBottom)
                }

                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val headerActions = WidgetClickActions(root.context, 4)
                binding.layHeaderDivider.isVisible = false
                // Runs on the view lifecycle scope, so the metadata load is cancelled when the
                // view is destroyed instead of touching a stale binding.
                viewLifecycleOwner.lifecycleScope.launch {
                    val info = binding.fetchMetadata()
                    info.name.text = info.bio
                    info.phone.isVisible = false
                    if (info.qrCode != null) {
                        info.qrCode.isVisible = true
                    } else {
                        info.qrCode.isVisible = false
                    }
                    info.avatar.loadCircle(info.avatarUrl, R.drawable.update_main_icon)
                }

                DeviceUtils.setRoundedCorners(binding.layHeader, 12f)
                // Both header rows share one WidgetClickActions built with code 4, and the second
                // ActionClickHandler argument selects 0 or 1.
                binding.layHeaderIncome.setClickListenerSafe(ActionClickHandler(headerActions, 0))
                binding.layHeaderPyramidTips.setClickListenerSafe(ActionClickHandler(headerActions, 1))
                val ivCustomerService = binding.ivCustomerService
                var channel = DeviceUtils.channel
                // A missing channel is written back as the default, so later readers of
                // DeviceUtils.channel see the same value. The customer-service icon shows only for
                // one specific channel value.
                if (channel.isNullOrEmpty()) {
                    channel = "googleplay"
                    DeviceUtils.channel = "googleplay"
                }
                ivCustomerService.isVisible = "vivo" == channel
                ivCustomerService.setClickListenerSafe(WidgetActions(7))

                layMySubscribeWidget.background = ImageHelper.createRippleRoundedDrawable(10)
                layTools.background = ImageHelper.createRippleRoundedDrawable(14)
                binding.footerLayout.background = ImageHelper.createRoundedDrawable(2131100884, 0, 12.0f, 0.0f, 28)
                layLanguages.background = ImageHelper.createRippleRoundedDrawable(14)
                layWatchWe.background = ImageHelper.createRippleRoundedDrawable(6)
                layGoodReputation.background = ImageHelper.createRippleRoundedDrawable(10)
                layShare.background = ImageHelper.createRippleRoundedDrawable(6)
                layAdvancedSetting.background = ImageHelper.createRippleRoundedDrawable(10)
                layHelp.background = ImageHelper.createRippleRoundedDrawable(14)
                layAbout.background = ImageHelper.createRippleRoundedDrawable(6)
                binding.labelText.text = fragment.getString(R.string.app_name) + " v1.27.31(384)"

                // Each row gets a fresh instance bound to its own caseId; layShare uses 13, which
                // falls through to the else branch.
                layMySubscribeWidget.setClickListenerSafe(MineClickListener(fragment, 7))
                layWatchWe.setClickListenerSafe(MineClickListener(fragment, 11))
                layGoodReputation.setClickListenerSafe(MineClickListener(fragment, 12))
                layShare.setClickListenerSafe(MineClickListener(fragment, 13))
                layHelp.setClickListenerSafe(MineClickListener(fragment, 1))
                layAbout.setClickListenerSafe(MineClickListener(fragment, 2))
                layAdvancedSetting.setClickListenerSafe(MineClickListener(fragment, 3))
                // Advanced settings also reacts to a long press through a separate listener type.
                layAdvancedSetting.setOnLongClickListener(SettingLongClickListener(fragment, 2))

                val textView = binding.hintText
                textView.text = fragment.getString(R.string.beta_hint)
                // Four colors are parsed into an IntArray for the gradient; Color.parseColor
                // throws on a malformed literal.
                val colorsList = ArrayList<Int>()
                for (color in listOf("#FFF4D8", "#F3FFC5", "#FFFFFF", "#C6FCFF")) {
                    colorsList.add(Color.parseColor(color))
                }
                val colors = colorsList.toIntArray()
                textView.setTextColor(colors.first())
                val textWidth = textView.paint.measureText(textView.text.toString())
                // The gradient runs diagonally from the text's top-left to (measured width, text
                // size), and CLAMP repeats the edge colors past those bounds; for text 200 px wide
                // at a 40 px size it ends at (200, 40).
                textView.paint.shader = LinearGradient(0f, 0f, textWidth, textView.textSize, colors, null, Shader.TileMode.CLAMP)
                // Fills the header from the current session user right away, before the LiveData
                // emits anything.
                fragment.updateUserInfo(account.session().currentUser)
                var userLiveData = UserLiveData.instance
                // Creates and publishes the shared UserLiveData only on first use, so later calls
                // observe the same instance.
                if (userLiveData == null) {
                    userLiveData = UserLiveData()
                    UserLiveData.instance = userLiveData
                }
                // Observes with the view lifecycle owner; each emitted User is passed to
                // case 4.
                userLiveData.observe(viewLifecycleOwner, SupplierLambda(MineClickListener(fragment, 4), 2))

                binding.ivAvatar.setClickListenerSafe(MineClickListener(fragment, 5))
                layVip.setClickListenerSafe(MineClickListener(fragment, 8))
                layTools.setClickListenerSafe(MineClickListener(fragment, 9))
                layLanguages.setClickListenerSafe(MineClickListener(fragment, 10))

                val fragmentBinding = fragment.binding
                fragmentBinding.layHelp.isVisible = false
                fragmentBinding.linHelp.isVisible = false
                fragmentBinding.layTools.isVisible = false
                fragmentBinding.lineTools.isVisible = false
                fragmentBinding.layLanguages.isVisible = true
                fragmentBinding.lineLanguages.isVisible = true

                // The layout manager is set first because the divider decoration reads its
                // orientation, and the divider is added only when the drawable resolves.
                list.layoutManager = LinearLayoutManager(fragment.rootContext)
                ContextCompat.getDrawable(fragment.requireContext(), 2131233355)?.let { drawable ->
                    list.addItemDecoration(DividerItemDecoration(list.context, (list.layoutManager as LinearLayoutManager).orientation).apply { setDrawable(drawable) })
                }
                // The adapter is read back from the fragment right after the binder is stored
                // there, so both refer to one instance.
                fragment.settingsHelper = MoreAppItemBinder()
                val settingsBinding = fragment.binding
                settingsBinding.recyclerView.adapter = fragment.settingsHelper
                // Throws if the view model's state is not a LiveData.
                val viewModel = fragment.viewModel.value
                // Each state emission is forwarded through SupplierLambda to an
                // ActionClickListener built with code 12, the fragment binding and the fragment,
                // and observation stops with the view lifecycle.
                @Suppress("UNCHECKED_CAST")
                (viewModel.state.value as LiveData<Any?>).observe(viewLifecycleOwner, SupplierLambda(ActionClickListener(12, settingsBinding, fragment), 2))
                binding.tvCopyright.isVisible = false
            }
            7 -> {
                account.session()
                if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                    val user = ResourceHelper.cachedUser ?: runCatching {
                        JsonUtils.parser().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data")) as User
                    }.getOrNull()
                    if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                        val context = fragment.rootContext
                        val intent = Intent(context, FragHubActivity::class.java)
                        UiHelpers.startActivityWithExtras(
                            intent,
                            bundleOf("fragment_hub" to MySubscribeFragment::class.java),
                            intent, context, intent
                        )
                        return Unit
                    }
                }
                ActivityLauncher.launchLogin(fragment.rootContext, null)
            }
            8 -> {
                val session = account.session()
                // The VIP activity opens only when the login flag, ResourceHelper.token() and a
                // non-empty credential token all hold and the session user is VIP. Any failed
                // check opens the link from LazyServices instead.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login") && ResourceHelper.token() != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                    val user = session.currentUser
                    if (user != null && user.isVip && HttpFacade.getCredentials().token.isNotEmpty() && ResourceHelper.token() != null) {
                        fragment.rootContext.startTargetActivity(VipActivity::class, null)
                        return Unit
                    }
                }
                LinkOpener.open(LazyServices.getLinkOpener(), fragment.requireContext())
            }
            9 -> {
                val context = fragment.rootContext
                val intent = Intent(context, FragHubActivity::class.java)
                UiHelpers.startActivityWithExtras(
                    intent,
                    bundleOf("fragment_hub" to WeatherScreen::class.java),
                    intent, context, intent
                )
            }
            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context.
            10 -> fragment.requireContext().startTargetActivity(LanguageSettingActivity::class, null)
            11 -> openFeedback(fragment.rootContext)
            12 -> ActivityLauncher.openRating(fragment.rootContext)
            else -> {
                // The else branch catches 13 and any other unknown caseId, and the click is
                // tracked before the chooser opens.
                DimenUtils.track("share_app_click", fragment, ActionHandler(1))
                // Wraps a plain-text SEND intent carrying the about_desc string in a system
                // chooser titled with share_app.
                safedkFragmentStartActivity(fragment, Intent.createChooser(Intent().apply {
                    action = "android.intent.action.SEND"
                    putExtra("android.intent.extra.TEXT", fragment.getString(R.string.about_desc).toString())
                    type = "text/plain"
                }, fragment.getString(R.string.share_app)))
            }
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun safedkFragmentStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}

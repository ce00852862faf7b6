package app.cache2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import analytics.actions.AnalyticsEvents
import app.billing2.PurchaseFlowCoroutine
import app.box.compose.LocationHandler
import app.callbacks.SuccessCallback
import app.explore3.setClickListenerSafe
import app.fliptime.VipMaskFragment
import app.links.TutorialItem
import app.page.PageContext
import app.sentry.AppContextHolder
import app.sentry.LazyServices
import app.settings.ShortcutBindingInflater
import app.settings.ShortcutSettingAction
import app.settings.ShortcutSettingFragment
import app.shortcut.ui.WidgetSettingViewModel
import app.toast.ToastUtils
import app.user.UserLiveData
import app.user.UserSession
import app.userprofile.EditProfileFragment
import app.utils.ViewUtils
import app.viewbinding.SettingsBinding4
import coroutines.CoroutineLauncher
import databinding.ListItemWidgetAddTutorialBinding
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.ui.user.EditProfileTopMenuView

/**
 * R8's merged one-argument lambda: [kind] picks the body, [first] and [second] are what the
 * building call site captured. Kinds as the callers build them:
 * 8  ShortcutToolKt sheet pick (WidgetSettingViewModel, selected-app state; the picked label): stored for the
 *    sheet's row as ShortcutSettingAction 4 / 2 / 1 store it, the row's label set, the sheet closed,
 * 12 FlipTimeFragment tvTips3 click (TextView, ExploreItemData; the view): buys the one-time product,
 * 14 GuideAdapter row binding (TutorialItem, adapter; ListItemWidgetAddTutorialBinding),
 * 15 language ActionLambda 5 nickname update success (session User with the new nickname, EditProfileFragment;
 *    the returned User): as EditProfileAction 3, the session user goes to UserLiveData and the view model.
 * 16 EditProfileTopMenuView cancel-user row click (the view, its context; the clicked view).
 * 13 PageSetupHandler UserLiveData observer (VipMaskFragment, pager binding; User?): the VIP mask
 *    depends on the user, so it is applied again through the fragment's binding callback.
 * 19/20/24/25/27 (ActionFactory) have no builder in the tree; they do nothing here.
 */
class DispatchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            8 -> {
                // 0 Alipay, 1 WeChat, as WidgetSettingViewModel.selectedApp keeps it.
                @Suppress("UNUSED_VARIABLE") val state = second as State<*>
                val viewModel = first as WidgetSettingViewModel
                viewModel.selectedApp.value = if (p1 == "微信") 1 else 0
                // The pick is stored for the sheet's row (scan 0, pay 1, riding 2) by the shortcut settings
                // page's pickers, on that page's views; the row shows the label they set, and the sheet closes.
                val row = viewModel.shortcutPicker.currentIndex.value
                val binding = ShortcutBindingInflater.inflater(LayoutInflater.from(AppContextHolder.context), null, false) as SettingsBinding4
                val pick = ShortcutSettingAction(ShortcutSettingFragment(), binding, listOf(4, 2, 1)[row])
                (if (row == 0) LocationHandler(pick, 5) else pick).invoke(viewModel.selectedApp.value)
                listOf(viewModel.platform, viewModel.accountChannel, viewModel.payChannel)[row].value =
                    listOf(binding.textFive, binding.textTwo, binding.textThree)[row].text.toString()
                viewModel.setCloseShortcutPicker(true)
            }
            12 -> {
                val view = first as TextView
                val itemData = second as ExploreItemData<*>
                val billingManager = LazyServices.getBillingManager()
                val product = billingManager.getOnceProductForItem(itemData) ?: return
                val activity = (ViewUtils.findActivity(view.context) as AppCompatActivity?)!!
                val page = PageContext.of(activity)
                if (page != null) {
                    AnalyticsEvents.trackProduct(page, product, null)
                }
                CoroutineLauncher.launch(activity.lifecycleScope, null, null, PurchaseFlowCoroutine(billingManager, activity, product, SuccessCallback(4), null), 3)
            }
            13 -> {
                val fragment = first as VipMaskFragment
                fragment.createBindingCallback().invoke(fragment.binding)
            }
            14 -> {
                val item = first as TutorialItem
                val binding = p1 as ListItemWidgetAddTutorialBinding
                binding.imageView.setImageResource(item.icon)
                binding.titleText.text = item.title
                binding.root.setClickListenerSafe { item.onClick(item.link()) }
            }
            15 -> {
                val user = first as User?
                val fragment = second as EditProfileFragment
                var liveData = UserLiveData.instance
                if (liveData == null) {
                    liveData = UserLiveData()
                    UserLiveData.instance = liveData
                }
                liveData.update(user)
                UserSession.sessionMutex.userViewModel().updateUser(user)
                ToastUtils.show(fragment.getString(2131888067))
            }
            16 -> {
                (first as EditProfileTopMenuView).cancelUserConfirmListener()
            }
        }
    }
}

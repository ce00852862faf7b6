/*
 * Hosts a settings screen in a binding fragment, backed by a ZenteNixViewModel that is created
 * lazily against the fragment's own view model store. Each resume refreshes permission state into
 * companionDeviceConnected and, for a WeChat-logged-in VIP user with a token, writes
 * zenteNixEnabled. A DynamicIslandGuideEvent handler sets the bluetooth headset flag. An
 * activity-result launcher registered at construction handles the overlay permission result.
 */
package app.zentenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import auth.HttpFacade
import app.ui.binding.BaseBindingFragment
import app.bluetooth.ui2.OverlayPermissionContract
import core.AccountHolder
import app.viewbinding.ComposeBinding
import org.greenrobot.eventbus.Subscribe
import events.DynamicIslandGuideEvent
import app.ui.callbacks.UiLambda
import app.callbacks.Dispatcher2 as CommonListener
import androidx.lifecycle.ViewModelStoreOwner
import app.widget.content.PageType
import app.user.UserSession
import setup.SetupAction
import app.explore3.AppPrefs
import utils.PermissionUtils

class SettingsFragment : BaseBindingFragment<ComposeBinding>() {
    override fun pageType() = true

    val viewModelLazy: Lazy<ZenteNixViewModel>

    init {
        val ownerProducer = { this }
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        // The view model is created only on the first read of viewModel. The owner lazy uses
        // LazyThreadSafetyMode.NONE, with no locking, so its first read must come from a single
        // thread.
        viewModelLazy = createViewModelLazy(
            ZenteNixViewModel::class,
            { ownerLazy.value.viewModelStore },
            ViewModelCreationExtrasLambda(ownerLazy),
            ViewModelFactoryLambda(this, ownerLazy)
        )
    }

    /**
     * Registration happens in a field initializer, so it runs during construction, before the
     * fragment is created, as registerForActivityResult requires.
     */
    val overlayPermissionLauncher = registerForActivityResult(OverlayPermissionContract(this, 2)) { CommonListener(28).onActivityResult(it) }

    override fun createAltTrackingParams(): (Bundle) -> Any? {
        return SetupAction(15)
    }

    override fun shouldTrackPage(): Boolean {
        return true
    }

    override fun defaultPageName(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {
        return ComposeBindingInflaterFunction.INSTANCE
    }
    override fun createBindingCallback(): Function1<ComposeBinding, Any?> {

        return UiLambda(this, 14)

    }

    /**
     * Each read goes through viewModelLazy, so the first access creates the view model and later
     * ones return the same instance.
     */
    val viewModel: ZenteNixViewModel
        get() = viewModelLazy.value

    @Subscribe
    fun onEvent(event: DynamicIslandGuideEvent) {
        // Any DynamicIslandGuideEvent, whatever its contents, sets the headset flag to true.
        viewModel.setBluetoothHeadsetOpen(true)
    }
    override fun onResume() {
        super.onResume()
        AccountHolder.log(null) { "${javaClass.simpleName} onResume" }

        // refreshState runs before isEnabled is read, and the result is written straight into
        // companionDeviceConnected on every resume.
        PermissionUtils.refreshState(requireContext())
        val vm = viewModel
        val enabled = PermissionUtils.isEnabled(requireContext())
        vm.companionDeviceConnected.value = enabled
        val vm2 = viewModel
        val session = UserSession.getInstance()
        // The same false serves as the first argument to AppPrefs.read and as the value written to
        // zenteNixEnabled.
        val disabled = false
        // The outer check needs the key_user_wechat_is_login preference to read true, a loaded
        // user and a non-empty token. The inner check repeats the token and user checks and adds a
        // non-null VIP current user.
        if (AppPrefs.read(disabled, "key_user_wechat_is_login") as Boolean &&
            AccountHolder.loadUser() != null &&
            (HttpFacade.getCredentials().token as CharSequence).length > 0
        ) {
            val user = session.currentUser
            if (user != null && user.isVip && (HttpFacade.getCredentials().token as CharSequence).length > 0
                && AccountHolder.loadUser() != null
            ) {
                // Writes false: for a logged-in VIP user, each resume switches
                // zenteNixEnabled off.
                vm2.zenteNixEnabled.value = disabled
            }
        }
    }

}

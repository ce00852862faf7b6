package app.car

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.explore3.DeviceUtils
import app.explore3.setClickListenerSafe
import app.language.ui.ActionDispatcher
import app.normelio.request.DeviceApiRequests
import app.normelio.request.FawApiRequests
import app.observable.MappedObservable
import app.rallanex.Brand
import app.rallanex.RallaNexManager
import app.ui.binding.BaseBindingFragment
import app.ui.callbacks.UiLambda
import app.viewbinding.LoginFormBinding
import app.normelio.request.passwordLogin
import defaults.DefaultCropSettings
import support.LoginCallback

/**
 * The car login page the control pages open in FragHubActivity ("fragment_hub"). Written from its
 * callers: the login form binding (FragmentLoginCarBindingInflater), the activity-scoped view model
 * (ActivityViewModelStoreProvider / ActivityViewModelFactoryProvider are its producers), read by
 * LoginResultCallback; language ActionDispatcher 23 stores the form after a sign-in and closes it.
 */
class DrasaDexFragment : BaseBindingFragment<LoginFormBinding>() {

    val viewModel: VehicleViewModel by ViewModelLazy(
        VehicleViewModel::class,
        { ActivityViewModelStoreProvider(this, 0).invoke() as ViewModelStore },
        ActivityViewModelFactoryProvider(this),
        { ActivityViewModelStoreProvider(this, 1).invoke() as CreationExtras }
    )

    override fun getBindingInflater() = FragmentLoginCarBindingInflater

    override fun createBindingCallback(): (LoginFormBinding) -> Any? = { binding ->
        binding.titleText.setClickListenerSafe { login(binding) }
    }

    /**
     * The login button: signs in with the form's phone and password at the car service of the
     * chosen brand; a successful sign-in runs ActionDispatcher 23 on the form.
     */
    private fun login(binding: LoginFormBinding) {
        val phone = binding.emailInput.text.toString()
        val password = binding.passwordInput.text.toString()
        val loginTarget = ActionDispatcher(23, binding, this)
        when (RallaNexManager.currentBrand()) {
            Brand.FAW_VW -> MappedObservable(
                DeviceUtils.composeWithContext(FawApiRequests.loginWithPassword(phone, password), rootContext),
                CallbackAdapter(LoginResultCallback(this, binding, loginTarget, 0), 13),
                DefaultCropSettings.EMPTY_CONSUMER,
                DefaultCropSettings.EMPTY_ACTION
            ).doOnError(CallbackAdapter(CountAction(9), 14)).subscribe()
            Brand.SAIC_VW -> MappedObservable(
                DeviceUtils.composeWithContext(DeviceApiRequests.login(phone, password), rootContext),
                CallbackAdapter(LoginResultCallback(this, binding, loginTarget, 1), 15),
                DefaultCropSettings.EMPTY_CONSUMER,
                DefaultCropSettings.EMPTY_ACTION
            ).doOnError(CallbackAdapter(CountAction(11), 16)).subscribe()
            // The car service's sign-in, as the car widget's relogin sends it (the password's MD5).
            else -> MappedObservable(
                DeviceUtils.composeWithContext(
                    passwordLogin(phone, DeviceUtils.hashBytes(password.toByteArray(Charsets.UTF_8))), rootContext
                ),
                CallbackAdapter(UiLambda(LoginCallback { loginTarget() }, 3), 10),
                DefaultCropSettings.EMPTY_CONSUMER,
                DefaultCropSettings.EMPTY_ACTION
            ).doOnError(CallbackAdapter(CountAction(8), 4)).subscribe()
        }
    }

    /** Leaves the form: finishes the hosting page. */
    fun close() = finishActivity()
}

package app.car

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.BaseBindingFragment
import app.viewbinding.LoginFormBinding

/**
 * The car login page the control pages open in FragHubActivity ("fragment_hub"). Written from its
 * callers: the login form binding (FragmentLoginCarBindingInflater), the activity-scoped view model
 * (ActivityViewModelStoreProvider / ActivityViewModelFactoryProvider are its producers), read by
 * LoginResultCallback.
 */
class DrasaDexFragment : BaseBindingFragment<LoginFormBinding>() {

    val viewModel: VehicleViewModel by ViewModelLazy(
        VehicleViewModel::class,
        { ActivityViewModelStoreProvider(this, 0).invoke() as ViewModelStore },
        ActivityViewModelFactoryProvider(this),
        { ActivityViewModelStoreProvider(this, 1).invoke() as CreationExtras }
    )

    override fun getBindingInflater() = FragmentLoginCarBindingInflater
}

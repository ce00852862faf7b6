package app.settings

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.explore.ui.MoreAppItemBinder
import app.explore.ui.SettingsViewModel
import app.image.ImageLoader
import app.ui.binding.BaseBindingFragment
import app.viewbinding.MineSettingsBinding
import app.widget.content.PageType
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User

/**
 * The "Mine" page, the last of the home pages (HomeFragmentLambda): user header, VIP entry, the
 * setting rows and the more-apps list. MineClickListener(this, 6) sets the views up once the
 * binding exists; every row's click is another MineClickListener case, and the user LiveData
 * feeds updateUserInfo through case 4.
 */
class SettingsFragment : BaseBindingFragment<MineSettingsBinding>() {

    /** The more-apps adapter; MineClickListener creates it and attaches it to recyclerView. */
    var settingsHelper: MoreAppItemBinder? = null

    /**
     * The more-apps view model, created on first read of value, with its owner, extras and factory
     * resolved from one owner lazy as the settings factory provider expects.
     */
    val viewModel: Lazy<SettingsViewModel>

    init {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        viewModel = createViewModelLazy(
            SettingsViewModel::class,
            { ownerLazy.value.viewModelStore },
            { defaultViewModelCreationExtras },
            ViewModelFactoryProvider(this, ownerLazy)
        )
    }

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> Any? =
        MineSettingsBinding::inflate

    override fun defaultPageName(): PageType = PageType.SETTINGS

    override fun createBindingCallback(): (MineSettingsBinding) -> Any? = MineClickListener(this, 6)

    /**
     * Shows the signed-in user's nickname and avatar in the header; with no user the sign-in
     * prompt, and with no user or one without an avatar, the app icon the header uses by default.
     */
    fun updateUserInfo(user: User?) {
        if (!hasBinding()) return
        binding.tvHeaderTitle.text = binding.headerTitle(user)
        val avatarUrl = user?.avatar?.picUrl
        if (avatarUrl.isNullOrEmpty()) {
            binding.ivAvatar.setImageResource(R.drawable.update_main_icon)
        } else {
            ImageLoader.load(binding.ivAvatar, avatarUrl)
        }
    }
}

/*
 * A fullscreen binding fragment whose page type string, set through pageType, selects the PageType
 * it reports. The same string decides whether a WallpaperSetEvent returns its pager to the first
 * page.
 */
package app.home

import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.model.WallpaperSetEvent
import app.ui.binding.BaseBindingFragment
import app.ui.material.MaterialViewModel
import app.viewbinding.NestedPagerBinding
import app.album.OwnerProvider
import app.widget.content.PageType
import app.dispatch.ActionTask

class PopupPageFragment : BaseBindingFragment<NestedPagerBinding>() {
    override fun pageType() = true
    override fun getBindingInflater() = MaterialWithCategoriesBindingInflater
    override fun createBindingCallback() = BillingResponseCode(this, 0)
    /**
     * Created lazily on first read, with the given owner and factory producers.
     */
    val viewModel: MaterialViewModel by viewModels(
        ownerProducer = OwnerProvider(this, 8),
        factoryProducer = ActionTask(this, 12) as () -> ViewModelProvider.Factory
    )

    /**
     * Reading type before it is set throws UninitializedPropertyAccessException, including reads
     * through getWidgetInfoProvider or onEvent.
     */
    lateinit var type: String

    // The binding callback stores the page type under this name.
    var pageType: String
        get() = type
        set(value) {
            type = value
        }

    override fun isFullscreenPage() = true
    /**
     * Matching is on the exact string: "audio-photo" gives AUDIO_PHOTO, while an unlisted type
     * such as "video" falls to the unspecified value.
     */
    override fun getWidgetInfoProvider() = when (type) {
        "bluetooth-popup" -> PageType.BLUETOOTH
        "charging-animation" -> PageType.CHARGING_ANIMATION
        "audio-photo" -> PageType.AUDIO_PHOTO
        "wallpaper" -> PageType.WALLPAPER
        // Default
        else -> PageType.PAGE_NAME_UNSPECIFIED
    }

    @Subscribe
    fun onEvent(event: WallpaperSetEvent){
        if(type == "wallpaper"){
            binding.viewPager.currentItem = 0
        }
    }

}

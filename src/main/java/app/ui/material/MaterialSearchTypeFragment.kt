/*
 * Hosts a Compose-based search result page for one material type. The view model is created lazily
 * on first access with the activity's default factory, so the fragment must be attached by then.
 * type must be set before getWidgetInfoProvider runs, or the lateinit read throws; "theme", for
 * example, gives SEARCH_THEME, and any unknown value maps to SEARCH_ALL.
 */
package app.ui.material

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ComposeBinding
import app.ui.callbacks.UiLambda

class MaterialSearchTypeFragment : BaseBindingFragment<ComposeBinding>() {
    lateinit var type: String

    /**
     * The store and the extras come from ActivityViewModelSource with selectors 0 and 1.
     */
    val viewModel: MaterialSearchViewModel by createViewModelLazy(
        MaterialSearchViewModel::class,
        { ActivityViewModelSource(this, 0).invoke() as ViewModelStore },
        { ActivityViewModelSource(this, 1).invoke() as CreationExtras },
        DefaultViewModelFactoryProvider(this)
    )

    override fun getWidgetInfoProvider(): PageType {
        return when (type) {
            "theme" -> PageType.SEARCH_THEME
            "wallpaper" -> PageType.SEARCH_WALLPAPER
            "bluetooth-popup" -> PageType.SEARCH_BLUETOOTH
            "charging-animation" -> PageType.SEARCH_CHARGING_ANIMATION
            "audio-photo" -> PageType.SEARCH_AUDIO_PHOTO
            else -> PageType.SEARCH_ALL
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding = ComposeBinding::inflate

    override fun createBindingCallback() = UiLambda(this, 17)
}

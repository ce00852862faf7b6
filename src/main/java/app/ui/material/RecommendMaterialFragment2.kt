package app.ui.material

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.widget.content.PageType
import analytics.events.EventReporter
import app.widget.content.AudioBuilder
import app.ui.binding.BaseBindingFragment
import app.zentenix.ActivityFinisher
import app.viewbinding.ComposeBinding

/**
 * Hosts a compose view whose page type and tracking depend on type and category, both of which
 * must be set before any of the methods below use them.
 */
class RecommendMaterialFragment2 : BaseBindingFragment<ComposeBinding>() {

    lateinit var type: String

    lateinit var category: String

    /**
     * The factory (ActivityFinisher 11) reads type and category on first access, so both must be
     * assigned before the view model is touched or the lateinit access throws.
     */
    val viewModel: MaterialTypeViewModel by viewModels {
        ActivityFinisher(this, 11).invoke() as ViewModelProvider.Factory
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding =
        ComposeBinding::inflate

    override fun createBindingCallback(): ComposeBinding.() -> Unit = {
        secondaryComposeView.setContent { DragStartHandler(this@RecommendMaterialFragment2, 1)() }
    }

    /**
     * A "wallpaper" type with category "DIY" maps to the DIY photo list, and any unlisted type
     * falls back to the unspecified page.
     */
    override fun getWidgetInfoProvider(): PageType = when (type) {
        "wallpaper" -> if (category == "DIY") PageType.DIY_PHOTO_LIST else PageType.WALLPAPER
        "bluetooth-popup" -> PageType.BLUETOOTH
        "charging-animation" -> PageType.CHARGING_ANIMATION
        "audio-photo" -> PageType.AUDIO_PHOTO
        else -> PageType.PAGE_NAME_UNSPECIFIED
    }

    /**
     * Only the DIY category is page-tracked.
     */
    override fun shouldTrackPage(): Boolean = category == "DIY"
    // The page event carries the category (the other version's client_category group id), on this
    // version's EventReporter page builder.
    override fun fillTrackingData(): (Any?) -> Any? = {
        (it as EventReporter).pageBuilder = { page -> (page as AudioBuilder).setTag(category) }
    }
}

package app.music.ui

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.page.FragmentActivityTask
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ToolbarScrollBinding
import app.util3.AnalyticsComponent
import app.widget.content.PageType
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Fragment whose view binding comes from FilmMusicStyleSelectorInflater; title and subtitle start
 * empty until assigned.
 */
class FilmMusicFragment2 : BaseBindingFragment<ToolbarScrollBinding>() {

    override fun isSpecialPage(): Boolean = true

    override fun defaultPageName(): PageType {
        return PageType.FILM_MUSIC
    }

    override fun createHelper(): AnalyticsComponent {
        // requireActivity throws if the fragment is not attached when the helper is created.
        return FragmentActivityTask(requireActivity(), 8)
    }

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ToolbarScrollBinding> =
        FilmMusicStyleSelectorInflater.inflater as (LayoutInflater, ViewGroup?, Boolean) -> ToolbarScrollBinding

    /**
     * Mode 1 and mode 0 of the same handler type serve the tracking and binding callbacks
     * respectively.
     */
    override fun createAltTrackingParams(): (Bundle) -> Unit {
        return WidgetPreviewHandler(this, 1) as (Bundle) -> Unit
    }

    override fun createBindingCallback(): (ViewBinding) -> Unit {
        return WidgetPreviewHandler(this, 0) as (ViewBinding) -> Unit
    }

    @JvmField
    var title = ""

    @JvmField
    var subtitle = ""

    /**
     * The widget this page shows and its ids, read from the arguments (WidgetPreviewHandler kind 1):
     * -1 marks a missing widget id or data id; type and family default to the medium film-music
     * widget.
     */
    @JvmField
    var widgetData: ExploreItemData<ExploreItemDefaultEntry>? = null

    @JvmField
    var widgetId = -1

    @JvmField
    var dataId = -1

    @JvmField
    var widgetType = "film-music"

    @JvmField
    var widgetFamily = "medium"

    /** The context of the attached fragment; throws when it is not attached. */
    fun obtainContext(): Context = requireContext()

    /**
     * Runs on the IO dispatcher within the fragment's lifecycle scope, so the work is cancelled
     * when that lifecycle ends; context and coverImg may be null, and then nothing is rendered; a
     * null name renders with an empty pattern, as the small preview does.
     */
    fun playTrack(context: Context?, path: String, coverImg: FrameLayout?, name: String?) {
        CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, null, { if (context != null && coverImg != null) previewWidget(path, context, name.orEmpty(), coverImg) }, 2)
    }

}

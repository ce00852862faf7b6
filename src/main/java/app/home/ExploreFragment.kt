package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.explore.actions.ExploreClassifyDelegate
import app.explore.actions.ExploreDataHolder
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ExploreBinding
import app.widget.content.PageType
import io.belvinor.android.box.data.ExploreClassify
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The explore tab of the home page (HomeFragmentLambda 0, "tab_explore"): the widget classifies of
 * /v1/explore (ExploreDataHolder) as one vertical list of ExploreClassifyDelegate rows, with their
 * titles in the magic indicator above it. Scrolling the list moves the indicator
 * (TabScrollListener); a title click scrolls the list (ExploreNavigatorAdapter -> onSubClassifyClick).
 */
class ExploreFragment : BaseBindingFragment<ExploreBinding>() {
    /** One indicator title per classify; [id] is the classify's position in the list. */
    data class SubClassify(val id: Int, val title: String)

    class LoadState(val classifies: List<SubClassify>)

    var loadState = LoadState(emptyList())

    /** Set by a title click, so the scroll it starts leaves [currentPage] and the indicator alone. */
    var shouldRefresh = false

    /** Position of the classify at the top of the list. */
    var currentPage = 0

    /** Keeps the indicator on the classify the list shows (TabScrollListener). */
    val itemAnimator = IndicatorSync(this)

    private val classifyAdapter = ExploreClassifyDelegate()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? = ExploreBindingInflater

    override fun getWidgetInfoProvider() = PageType.EXPLORE

    override fun createBindingCallback(): (ExploreBinding) -> Any? = { binding ->
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.adapter = classifyAdapter
        binding.recyclerView.addOnScrollListener(TabScrollListener(this))
        val navigator = CommonNavigator(binding.root.context)
        navigator.adapter = ExploreNavigatorAdapter(this)
        binding.indicator.navigator = navigator
        showClassifies(ExploreDataHolder.getInstance().classifies ?: emptyList())
        // The catalogue of /v1/explore, shown once it arrives.
        ExploreDataHolder.getInstance().loadRemote { list -> binding.root.post { if (hasBinding()) showClassifies(list) } }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        if (hasBinding()) showClassifies(ExploreDataHolder.getInstance().classifies ?: emptyList())
    }

    fun showClassifies(list: List<ExploreClassify>) {
        loadState = LoadState(list.mapIndexed { index, classify -> SubClassify(index, classify.title) })
        classifyAdapter.submitItems(list)
        binding.indicator.navigator?.notifyDataSetChanged()
    }

    /** Scrolls the list to the classify whose title was clicked. */
    fun onSubClassifyClick(id: Int, title: String) {
        shouldRefresh = true
        currentPage = id
        itemAnimator.scrollToPosition(id)
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(id, 0)
    }

    /** Moves the fragment's magic indicator to a classify position. */
    class IndicatorSync(private val fragment: ExploreFragment) {
        fun scrollToPosition(position: Int) {
            if (!fragment.hasBinding()) return
            val indicator = fragment.binding.indicator
            indicator.onPageSelected(position)
            indicator.onPageScrolled(position, 0f, 0)
        }
    }
}

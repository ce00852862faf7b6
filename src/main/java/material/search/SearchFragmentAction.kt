/*
 * Dispatches fragment actions by caseId, and each case casts its argument to a different type, so
 * callers must pass the type their case expects. Case 0 sets up the view from the binding:
 * arguments, dividers, tab indicator, pager, two view-scoped coroutines and the Compose content.
 * Case 1 reads keyword and category from a Bundle and bumps the loading count to trigger a search.
 * Case 2 updates the query, and case 3 installs case 4 as a reporter's content builder. Case 4 and
 * any other id pass the hot keywords, comma-joined, to a ConfigSetter.
 */
package material.search

import helper.ResourceHelper
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.LinearLayout
import analytics.events.EventReporter
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.velroza.ComposeScreenLambda
import app.explore3.ImageHelper
import app.home.SearchDividerDrawable
import app.indicator.IndicatorPageChangeListener
import app.ui.material.MaterialSearchPagerAdapter
import app.viewbinding.PagerWithIndicatorBinding
import io.belvinor.android.box.data.SearchHotKeyword
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.widget.content.ConfigSetter
import coroutines.CoroutineLauncher
import dimen.DimenUtils

//搜索页面处理
class SearchFragmentAction(private val fragment: MaterialSearchFragment, private val caseId: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val binding = p1 as PagerWithIndicatorBinding
                fragment.currentKeyword = fragment.arguments?.getString("keyword")
                // getInt gives 0 when the category key is missing, but selectedIndex stays null
                // when the fragment has no arguments at all.
                fragment.selectedIndex = fragment.arguments?.getInt("category")
                ResourceHelper.launch(null, FragmentActionLambda(fragment, 0))
                val composeView = binding.composeView
                val viewPager = binding.pager
                val magicIndicator = binding.indicator
                // Ties disposal of the composition to the view tree's lifecycle owner, so the
                // content is released when the fragment's view is destroyed.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val gradient = GradientDrawable.Orientation.LEFT_RIGHT

                // The two dividers use the same pair of colors in reverse order, so their
                // gradients mirror each other.
                binding.topDivider.background =
                    ImageHelper.createGradientDrawable(0f, 0f, 2131100884, 2131100793, gradient)
                binding.bottomDivider.background =
                    ImageHelper.createGradientDrawable(0f, 0f, 2131100793, 2131100884, gradient)

                // tabList, iconList and iconFocused are matched by index, so all three must keep
                // the same length and order (six entries each here).
                val tabList = listOf(fragment.getString(2131887382), fragment.getString(2131887389), fragment.getString(2131887388), fragment.getString(2131887383), fragment.getString(2131887385), fragment.getString(2131887384))
                val iconList = listOf(2131231642, 2131231646, 2131231644, 2131231635, 2131231639, 2131231637)
                val iconFocused = listOf(2131231641, 2131231645, 2131231643, 2131231634, 2131231638, 2131231636);
                var commonNavigator = CommonNavigator(fragment.context)
                var commonAdapter = MaterialSearchNavigatorAdapter(tabList, iconList, iconFocused, binding)
                commonNavigator.apply {
                    adapter = commonAdapter
                }
                magicIndicator.setNavigator(commonNavigator)
                var titleContainer = commonNavigator.titleContainer
                titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                titleContainer.setDividerDrawable(SearchDividerDrawable(fragment, 2))
                titleContainer.setPadding(
                    DimenUtils.dpToPx(fragment.requireContext(), 16),
                    0,
                    DimenUtils.dpToPx(fragment.requireContext(), 16),
                    0
                )

                viewPager.apply {
                    adapter = MaterialSearchPagerAdapter(
                        fragment.childFragmentManager, fragment.lifecycle, 1
                    )
                    // Keeps the indicator in step when the pager is swiped.
                    registerOnPageChangeCallback(IndicatorPageChangeListener(magicIndicator))
                }
                // Both coroutines run on the view lifecycle scope, which ends when the fragment's
                // view is destroyed.
                CoroutineLauncher.launch(fragment.viewLifecycleOwner.lifecycleScope, ViewSetupCoroutine(fragment, binding))
                CoroutineLauncher.launch(fragment.viewLifecycleOwner.lifecycleScope, HotKeywordFlowCollector(fragment, binding))
                composeView.setContent(
                    ComposeScreenLambda(2, fragment, binding) as @Composable () -> Unit
                )
            }

            1 -> {
                val bundle = p1 as Bundle
                fragment.currentKeyword = bundle.getString("keyword")
                fragment.selectedIndex = bundle.getInt("category")
                val currentKeyword = fragment.currentKeyword
                if (!currentKeyword.isNullOrEmpty()) {
                   // Only a non-empty keyword bumps the count, for example from 2 to 3. That
                   // change restarts the effect in MaterialSearchContent, which runs the search.
                   fragment.viewModel.loadingCount.value = 1 +  fragment.viewModel.loadingCount.value
                }
            }

            2 -> {
                var keyword = p1 as String
                fragment.viewModel.updateQuery(keyword)
            }

            3 -> {
                val eventReporter = p1 as EventReporter
                // Case 4 reads the view model's items only when the reporter invokes it, not at
                // this point.
                eventReporter.contentBuilder = SearchFragmentAction(fragment, 4)
            }

            else -> {
                val lambdaConfig = p1 as ConfigSetter
                val items = fragment.viewModel.items
                val keywords = ArrayList<String?>(items.size)
                // The items list is cast to SearchHotKeyword elements. An empty list yields an
                // empty string, and keywords a and b yield "a,b".
                for (keyword in items as Iterable<SearchHotKeyword>) {
                    keywords.add(keyword.keyword)
                }
                lambdaConfig.setValue(
                    keywords.joinToString(separator = ",")
                )
            }
        }

    }

}

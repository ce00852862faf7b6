/*
 * Acts as one function object whose job is fixed by `index` when it is built: 0 applies a
 * selection Bundle, 1 wires up the pager page, 2 opens a material window and any other value opens
 * a photo preview. `invoke` casts its argument to the type that branch expects without checking,
 * so a wrong type for the index throws `ClassCastException`. Every branch reads or writes state on
 * the owning `HomeTabFragment`, and both coroutines started here run in that fragment's
 * `lifecycleScope`.
 */
package app.home

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.explore3.ImageHelper
import app.indicator.IndicatorPageChangeListener
import app.language.ui.UiHelpers
import app.ui.material.MaterialSearchPagerAdapter
import app.ui.material.openMaterialWindow
import app.ui.material.openPhotoPreview
import app.viewbinding.PagerIndicatorBinding
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.MaterialDetailResponse
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import io.belvinor.android.box.R

class FragmentActionHandler(
    val fragment: HomeTabFragment,
    val index: Int,
) : (Any?) -> Unit {

    private fun onSelectedAction(value: Bundle) {
        val selectExploreItem = UiHelpers.readParcelable(
            value,
            "<this>",
            "show_widget_add_tutorial_if_need_is_from_miui",
            false,
            "widget_data"
        ) as ExploreItemData<*>?
        fragment.item = selectExploreItem
        // The helper is rebuilt only while the fragment is added; otherwise the previous helper
        // stays in place.
        if (fragment.isAdded) {
            fragment.actionHelper = fragment.createHelper()
        }
        fragment.anchor = value.getInt("widget_id", -1)
        // A Bundle holds one type per key, so at most one of `getInt("id")` here and
        // `getString("id")` below yields a real value. The other returns its default, which here
        // is -1 or null.
        fragment.position = value.getInt("id", -1)
        // tab的tag
        val squareType = value.getString("home_square_tab_type") ?: ""
        // Pair的first为squareType，second为id
        value.getString("id")?.also { itemName ->
            if (squareType.isNotEmpty()) {
                // The tab selection is queued only when both a non-empty tab type and a string id
                // are present.
                fragment.pendingTabSelection.submit(Pair(squareType, itemName))
            }
        }
        // Any exception from `setTabType`, including one caused by an empty type, is caught and
        // discarded.
        runCatching {
            fragment.viewModel.setTabType(squareType)
        }
    }

    private fun onBindingPage(binding: PagerIndicatorBinding) {
        // The composition is disposed with the view tree's lifecycle, so it ends with the
        // fragment's view rather than with the fragment.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            SquareFragmentStatusBarSpacer()
        }
        // 分割线
        binding.topDivider.background = ImageHelper.createGradientDrawable(
            0f,
            0f,
            R.color.colorBorderTopStart,
            R.color.colorBorderTopEnd,
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        // The bottom divider uses the same two colours in reverse order, mirroring the top
        // gradient.
        binding.bottomDivider.background = ImageHelper.createGradientDrawable(
            0f,
            0f,
            R.color.colorBorderTopEnd,
            R.color.colorBorderTopStart,
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        val commonNavigator = CommonNavigator(fragment.context)
        commonNavigator.adapter = TabNavigatorAdapter(fragment, binding, 1)
        binding.indicator.navigator = commonNavigator
        // The navigator gets its adapter before it is handed to the title container.
        fragment.configureTitleContainer(commonNavigator)
        val homePagerAdapter = MaterialSearchPagerAdapter(fragment.childFragmentManager, fragment.lifecycle, 0)
        binding.pager.adapter = homePagerAdapter
        // Keeps one page on each side of the current page alive.
        binding.pager.offscreenPageLimit = 1
        // Both callbacks are registered on the same pager, so each page change reaches the
        // fragment's listener and the indicator.
        binding.pager.registerOnPageChangeCallback(PageSelectListener(fragment))
        binding.pager.registerOnPageChangeCallback(
            IndicatorPageChangeListener(binding.indicator)
        )
        // Both coroutines run in the fragment's `lifecycleScope` and are cancelled when the
        // fragment is destroyed.
        fragment.lifecycleScope.launch(
            block = HomeCollector(
                fragment,
                binding
            )
        )
        // 为了同步状态
        // (the sampled tab-position reports of HomeTabFragment.delayedTabLoad, nowhere else started)
        fragment.lifecycleScope.launch(
            block = { fragment.delayedTabLoad() }
        )
    }

    private fun onOpenDetail(response: MaterialDetailResponse) {
        val context = fragment.requireContext()
        openMaterialWindow(context, fragment.lifecycleScope, response.data)
    }

    private fun onOpenPreview(response: MaterialDetailResponse) {
        val context = fragment.requireContext()
        openPhotoPreview(context, fragment.lifecycleScope, response.data)
    }

    override fun invoke(value: Any?) = when (index) {
        0 -> onSelectedAction(value as Bundle)
        1 -> onBindingPage(value as PagerIndicatorBinding)
        2 -> onOpenDetail(value as MaterialDetailResponse)
        else -> onOpenPreview(value as MaterialDetailResponse)
    }
}

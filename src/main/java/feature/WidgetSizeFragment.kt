package feature

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dispatch.WidgetLambdaDispatcher
import app.ui.binding.BaseBindingFragment
import app.ui.material.MaterialSearchPagerAdapter
import databinding.WidgetSizeTabsBinding

/** The widget size tabs page: one pager page per size, set up by WidgetLambdaDispatcher 6; [selectedPage] follows the pager. */
class WidgetSizeFragment : BaseBindingFragment<WidgetSizeTabsBinding>() {
    var pagerAdapter: MaterialSearchPagerAdapter? = null
    var selectedPage = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? = WidgetSizeTabsBinding.Companion::inflate

    override fun createBindingCallback(): (WidgetSizeTabsBinding) -> Any? = WidgetLambdaDispatcher(this, 6)
}

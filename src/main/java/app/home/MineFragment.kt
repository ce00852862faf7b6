/*
 * A BaseBindingFragment over ToolbarTabPagerBinding that inflates through MineBindingInflater and
 * reports PageType.MY_WIDGETS as its default page name.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.BaseBindingFragment
import app.ui.material.MaterialSearchPagerAdapter
import app.viewbinding.ToolbarTabPagerBinding
import app.widget.content.PageType
import providers.FragmentCallback
import app.dispatch.ActionTask

class MineFragment : BaseBindingFragment<ToolbarTabPagerBinding>() {
    /**
     * At runtime the cast checks only that this is a three-argument function.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        MineBindingInflater as (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
    /**
     * Built once, on first read, from the ActionTask initializer.
     */
    val viewModel by lazy(ActionTask(this, 13))
    override fun createBindingCallback() = FragmentCallback(this, 6)

    override fun defaultPageName() = PageType.MY_WIDGETS

    var pageTracker: MaterialSearchPagerAdapter? = null

}

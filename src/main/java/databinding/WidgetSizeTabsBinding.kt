package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * The widget size page's views (WidgetLambdaDispatcher 6 reads toolbar, tabLayout, viewPager and the
 * root for insets); no layout in res names them, so they are built in code: toolbar, tabs, pager.
 */
class WidgetSizeTabsBinding(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WidgetSizeTabsBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val toolbar = Toolbar(context)
            val tabs = TabLayout(context)
            val pager = ViewPager2(context).apply { id = View.generateViewId() }
            root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            if (attachToParent) parent?.addView(root)
            return WidgetSizeTabsBinding(root, toolbar, tabs, pager)
        }
    }
}

/*
 * Hosts the system-info detail page on a DisplaySurfaceBinding produced by
 * SystemInfoBindingInflater. The base class takes two SystemInfoCallback instances from it: kind 0
 * sets up the view and kind 1 reads arguments into the fields below. loadData forwards
 * systemInfoIndex to the fragment-scoped view model's pageIndex.
 */
package sysinfo.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.widget.content.PageType
import app.status2.WidgetStateViewModel
import app.ui.binding.BaseBindingFragment
import app.viewbinding.DisplaySurfaceBinding

class SystemInfoFragment : BaseBindingFragment<DisplaySurfaceBinding>() {
    override fun getWidgetInfoProvider(): PageType {
        return PageType.SYSTEM_INFO_DETAIL
    }

    /**
     * Created lazily and scoped to this fragment.
     */
    val viewModel by viewModels<WidgetStateViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DisplaySurfaceBinding {
        return SystemInfoBindingInflater
    }

    override fun createBindingCallback(): (Any) -> Unit {
        return SystemInfoCallback(fragment = this, kind = 0)
    }

    override fun createAltTrackingParams(): (Any) -> Unit {
        return SystemInfoCallback(fragment = this, kind = 1)
    }

    var widgetType: String = ""

    var widgetTypeText: String = ""

    var isFromMiuiWidget: Boolean = false

    /**
     * Starts at 0, which passes loadData's check; the argument reader writes -1 when
     * system_info_index is absent.
     */
    var systemInfoIndex: Int = 0

    override fun loadData(forceLoad: Boolean) {
        val model = viewModel
        // A value of -1 means no index was given, so pageIndex keeps its current value.
        if (systemInfoIndex > -1) {
            model.pageIndex.value = systemInfoIndex
        }
    }

}

package app.widget.settings

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.migration.WidgetRepository
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import app.widget.dao.DesktopWidgetDaoImpl
import app.widget.data.CountWidgetData
import app.widget.preview.MediumWidgetSelectItem
import app.widget.preview.SmallWidgetSelectItem
import app.widget9.WidgetManager
import helpers.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import io.belvinor.android.box.main.AgreementActivity
import toast.ToastUtils

/**
 * The callbacks of WidgetChooserFragment2 (the 4x2 widget picker), as WidgetPickerCallback is for
 * WidgetChooseFragment: kind 0 sets up the binding, 1 reads the arguments, 2 opens the explore
 * page, any other kind saves the chosen widget for the launcher's widget id.
 */
class ChooserFragmentCallback(
    private val fragment: WidgetChooserFragment2,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val binding = p as FragmentCommonWidgetBinding
                binding.toolbar.navigationIcon = DeviceUtils.tintDrawable(
                    ResourceHelper.getDrawable(fragment.requireHostContext(), R.drawable.btn_back),
                    Color.BLACK
                )
                binding.toolbar.setNavigationOnClickListener(ClickDispatchListener(fragment, 0))
                // Both lists store the tapped item through AppContextHolder's single-item branch.
                fragment.mediumSelect = MediumWidgetSelectItem("type_add", AppContextHolder(fragment, binding, 1))
                fragment.smallSelect = SmallWidgetSelectItem("type_add", AppContextHolder(fragment, binding, 2))
                binding.tvConfirm.background = ImageHelper.createRoundedDrawable(R.color.reborn_background_2, 0)
                binding.tvGoExplore.setClickListenerSafe(ChooserFragmentCallback(fragment, 2))
                binding.tvConfirm.setClickListenerSafe(ChooserFragmentCallback(fragment, 3))
                binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireHostContext())
                // Runs after the adapters exist, since refreshList attaches one of them.
                fragment.refreshList()
            }
            1 -> {
                val args = p as Bundle
                fragment.size = args.getString("widget_family", "small")
                // An id already set is kept; only the -1 sentinel is replaced from the arguments.
                if (fragment.commonKey == -1) {
                    fragment.commonKey = args.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                }
            }
            2 -> startTargetActivity(fragment.requireHostContext(), AgreementActivity::class, null)
            else -> {
                val selected = fragment.selectedImage
                if (selected == null) {
                    ToastUtils.showToast("请选择组件")
                    return
                }
                val appWidgetId = fragment.commonKey
                if (appWidgetId == -1) return
                // The launcher's widget id is stored in the count field of the saved record.
                val dao = WidgetRepository.getInstance().database.desktopWidgetDao() as DesktopWidgetDaoImpl
                dao.insertAndRefresh(
                    CountWidgetData().apply {
                        count = appWidgetId
                        name = selected.family
                        type = selected.type
                        position = selected.widgetDataId
                    }
                )
                ResourceHelper.runTask(null, CommonFooterSwapLambda(fragment, 1))
                WidgetManager.findWidget(selected.type, selected.family, false)?.requestUpdateForCommon(appWidgetId)
                ToastUtils.showToast("保存成功")
                // Returns the widget id with RESULT_OK so the host accepts the widget.
                val result = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                fragment.requireActivity().setResult(Activity.RESULT_OK, result)
                fragment.finishActivity()
            }
        }
    }
}

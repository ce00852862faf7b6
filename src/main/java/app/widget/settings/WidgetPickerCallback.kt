/*
 * Serves WidgetChooseFragment in four roles chosen by kind. Kind 0 reads the screen's argument
 * Bundle. Kind 1 sets up a newly inflated binding. Kind 2 opens AgreementActivity. Any other kind
 * is the confirm action. Setup registers kinds 2 and 3 as click listeners and builds the adapters
 * with WidgetListConsumer kinds 1 to 3, so taps flow into fragment.selectedItem before confirm
 * stores that choice against appWidgetId and returns RESULT_OK.
 */
package app.widget.settings

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.dispatch.WidgetLambdaDispatcher
import app.db.migration.WidgetRepository
import app.widget9.WidgetManager
import app.explore3.DeviceUtils
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.explore3.startTargetActivity
import app.widget.data.CountWidgetData
import app.widget.preview.MediumWidgetSelectItem
import app.widget.preview.SmallWidgetSelectItem
import app.widget.preview.WidgetTypeItemDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding
import io.belvinor.android.box.main.AgreementActivity
import helpers.ResourceHelper
import toast.ToastUtils

/**
 * 小组件选择回调
 */
class WidgetPickerCallback(
    private val fragment: WidgetChooseFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?): Unit {
        when (kind) {
            0 -> {
                val args = p as Bundle
                // The same Bundle is first passed to WidgetLambdaDispatcher, and only then are the
                // family and widget id read.
                WidgetLambdaDispatcher(fragment, 13).invoke(args)
                // When widget_family is missing, the family defaults to "small".
                fragment.widgetFamily = args.getString("widget_family", "small")
                // Only an id still at -1 is replaced, so a value set earlier is kept.
                // Bundle.getInt returns 0 when the extra is absent.
                if (fragment.appWidgetId == -1) {
                    fragment.appWidgetId = args.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                }
                return Unit
            }
            1 -> {
                val binding = p as FragmentCommonWidgetBinding
                binding.toolbar.apply {
                    navigationIcon = DeviceUtils.tintDrawable(
                        ResourceHelper.getDrawable(fragment.requireHostContext(), R.drawable.btn_back),
                        Color.BLACK
                    )
                    setNavigationOnClickListener {
                        fragment.finishActivity()
                    }
                }

                // Each adapter gets its own consumer kind, and all of them store the tapped item
                // the same way.
                fragment.smallAdapter = MediumWidgetSelectItem("type_add", WidgetListConsumer(fragment, binding, 1))
                fragment.mediumAdapter = SmallWidgetSelectItem("type_add", WidgetListConsumer(fragment, binding, 2))
                fragment.largeAdapter = WidgetTypeItemDelegate("type_add", WidgetListConsumer(fragment, binding, 3))

                // Confirm starts with reborn_background_2. WidgetListConsumer switches it to
                // reborn_orange on the first selection.
                binding.tvConfirm.background = ImageHelper.createRoundedDrawable(R.color.reborn_background_2, 0)
                binding.tvGoExplore.setClickListenerSafe(WidgetPickerCallback(fragment, 2))
                binding.tvConfirm.setClickListenerSafe(WidgetPickerCallback(fragment, 3))

                binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireHostContext())
                // This runs last because refreshAdapter chooses among the adapters created above
                // and needs the layout manager already in place.
                fragment.refreshAdapter()
                return Unit
            }
            2 -> {
                startTargetActivity(fragment.requireHostContext(), AgreementActivity::class, null)
                return Unit
            }
            else -> {
                val selected = fragment.selectedItem
                // Confirming with no selection only shows a toast and leaves the screen open.
                if (selected == null) {
                    ToastUtils.showToast("请选择组件")
                    return Unit
                }
                // A null id ends the action with no feedback, while -1 passes this check.
                val appWidgetId = fragment.appWidgetId ?: return Unit
                // Stores the launcher widget id in count, the chosen widget's family in name, its
                // type in type and its widgetDataId in position, through insertAndRefresh.
                WidgetRepository.getInstance().database.desktopWidgetDao().insertAndRefresh(
                    CountWidgetData().apply {
                        count = appWidgetId
                        name = selected.family
                        type = selected.type
                        this.position = selected.widgetDataId
                    }
                )

                // Finds the widget implementation for this type and family and, if one exists,
                // asks it to update this appWidgetId so the new choice is drawn.
                val widget = WidgetManager.findWidget(selected.type, selected.family, false)
                widget?.requestUpdateForCommon(appWidgetId)

                ResourceHelper.runTask(null) {
                    fragment.finishActivity()
                }

                ToastUtils.showToast("保存成功")
                AppWidgetManager.getInstance(fragment.context)

                // Under the App Widget configuration contract, the host reads RESULT_OK together
                // with EXTRA_APPWIDGET_ID to keep the widget it placed.
                val result = Intent()
                result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, fragment.appWidgetId)
                fragment.requireActivity().setResult(Activity.RESULT_OK, result)
                fragment.finishActivity()
                return Unit
            }
        }
    }
}

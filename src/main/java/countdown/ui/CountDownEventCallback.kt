package countdown.ui

import app.explore3.DialogFactory
import app.home.AnalyticsEvent
import app.home.MultiTask
import app.widget.data.CountDownEventDbData
import helpers.ResourceHelper
import io.belvinor.android.box.ui.countdown.CountDownEventActivity
import toast.ToastUtils

/**
 * The type picks the meaning of the argument: 0 is an id to delete after confirmation, 1 is an
 * event to add, anything else is an id to toggle in the selection.
 */
class CountDownEventCallback(private val activity: CountDownEventActivity, private val type: Int) :
    Function1<Any?, Unit> {
    override operator fun invoke(it: Any?) {
        when (type) {
            0->{
                 val id = it as Int
                DialogFactory.showDialog(
                    activity,
                    message = "确定要删除事件吗？",
                    extraAction = MultiTask(activity, id, 5)
                )
            }
            1 ->{
                val event = it as CountDownEventDbData
                activity.viewModel.addEvent(event)
            }
            else ->{
                val id = it as Int
                ResourceHelper.logEvent(AnalyticsEvent(id, 6))

                // Tapping a selected id always deselects it, even at the limit. With a limit of 1
                // a new tap replaces the selection; otherwise, once the limit is reached, further
                // taps only show a toast.
                if (activity.viewModel.selectedIds.contains(id)) {
                    activity.viewModel.selectedIds.remove(id)
                } else if (activity.maxSelectCount == 1) {
                    activity.viewModel.selectedIds.clear()
                    activity.viewModel.selectedIds.add(id)
                } else if (activity.viewModel.selectedIds.size >= activity.maxSelectCount) {
                    ToastUtils.show("最多添加${activity.maxSelectCount}个")
                } else {
                    activity.viewModel.selectedIds.add(id)
                }
            }
        }
    }
}

package countdown.ui

import app.explore3.DialogFactory
import app.home.AnalyticsEvent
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
                DialogFactory.createConfirmDialog(
                    activity,
                    message = "确定要删除事件吗？",
                    positiveCallback = { activity.viewModel.removeEvent(id) }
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
                // The selection holds the events themselves; the id picks them out of the list.
                val selected = activity.viewModel.removedEvents
                if (selected.any { it.id == id }) {
                    selected.removeAll { it.id == id }
                } else if (activity.maxSelection == 1) {
                    selected.clear()
                    selected.addAll(activity.viewModel.countDownEvents.filter { it.id == id })
                } else if (selected.size >= activity.maxSelection) {
                    ToastUtils.show("最多添加${activity.maxSelection}个")
                } else {
                    selected.addAll(activity.viewModel.countDownEvents.filter { it.id == id })
                }
            }
        }
    }
}

/*
 * Toggles a countdown item's selection by id, always dispatching CountDownSelectItemAction first.
 * A selected id is removed; with maxSelection 1 the choice is replaced; otherwise ids are added up
 * to the limit.
 */
package io.belvinor.android.box.ui.countdown

import common.Actions

import com.blankj.utilcode.util.ToastUtils

class CountDownSelectAction(val activity: CountDownEventActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        Actions.run(
            CountDownSelectItemAction(
                index,
            ),
        )
        when {
            activity.state.selected.any { it.id == index } -> {
                activity.state.selected.removeAll { it.id == index }
            }
            activity.maxSelection == 1 -> {
                activity.state.selected.clear()
                activity.state.selected.addAll(activity.state.items.filter { it.id == index })
            }
            // With maxSelection 3 and three ids selected, a fourth id only shows a toast and
            // nothing is added.
            activity.state.selected.size >= activity.maxSelection -> {
                ToastUtils.showShort("最多添加${activity.maxSelection}个")
            }
            else -> {
                activity.state.selected.addAll(activity.state.items.filter { it.id == index })
            }
        }
    }
}

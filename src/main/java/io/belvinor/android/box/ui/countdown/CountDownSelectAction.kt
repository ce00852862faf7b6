package io.belvinor.android.box.ui.countdown

import common.Actions

import com.blankj.utilcode.util.ToastUtils

class CountDownSelectAction(val activity: CountDownEventActivity) : (Int) -> Unit {
    /**
     * Tapping a selected index deselects it; with a limit of one the new index replaces the old;
     * once the limit is reached further additions are refused with a toast and the set is
     * unchanged.
     */
    override fun invoke(index: Int) {
        Actions.run(
            CountDownSelectItemAction(
                index,
            ),
        )
        // The dispatch of CountDownSelectItemAction above runs on every tap, including taps
        // refused by the limit.
        when {
            activity.selectionHolder().selectedIds.contains(index) -> {
                activity.selectionHolder().selectedIds.remove(index)
            }
            activity.maxSelectCount == 1 -> {
                activity.selectionHolder().selectedIds.clear()
                activity.selectionHolder().selectedIds.add(index)
            }
            activity.selectionHolder().selectedIds.size >= activity.maxSelectCount -> {
                ToastUtils.showShort("最多添加${activity.maxSelectCount}个")
            }
            else -> {
                activity.selectionHolder().selectedIds.add(index)
            }
        }
    }
}

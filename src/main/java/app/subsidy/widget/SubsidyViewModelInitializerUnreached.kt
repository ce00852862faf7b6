package app.subsidy.widget

/*
 * Case 0 of app.subsidy.widget.SubsidyViewModelInitializer (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs a SubsidyViewModelInitializer of kind 0 (the only calls
 * are ActionDispatcher 0's SubsidyViewModelInitializer(activity, 2) and this case's own kind 1).
 * It is written against a piece that stands nowhere in the tree: velroza.BuilderBlocks(19), the row's
 * title block, whose title text nothing states.
 * The case lines stand as they were, in one private function.
 */

import io.belvinor.android.box.ui.subsidy.SubsidySettingActivity
import spec.ItemSpec
import velroza.BuilderBlocks

private fun subsidyViewModelInitializerCase0(activity: SubsidySettingActivity, target: Any?): Any? = run {
            // case 0
                (target as ItemSpec).apply {
                    titleBlock = BuilderBlocks(19)
                    valueBlock = SubsidyViewModelInitializer(activity, kind = 1)
                }
                Unit
}

package app.renlevel

/*
 * Case 1 of app.renlevel.RenleVelSettingFactory (the merged Function0, `when (type)`), moved out of the class:
 * nothing in the tree constructs a RenleVelSettingFactory (no call of any type), so type 1 is not reached. The
 * case names ScaleStrategy(index, data), which stands nowhere in the tree.
 * The lines stand as they were, wrapped in one private function.
 */

import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity

private fun renleVelSettingFactoryCase1(widget: RenleVelSettingActivity): Any =
            /* 1 -> */ {
                val index = widget.widgetId
                val data = widget.widgetData!!
                ScaleStrategy(index, data)
            }()

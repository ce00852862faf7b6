/*
 * Writes a changed setting into the view model, with kind choosing which one. Kind 0 sets the
 * title and clears loading, kind 1 sets the selected index, and any other kind sets the style.
 */
package sign.compose

import app.widget5.RenleVelSettingViewModel
import java.util.Calendar

class SettingChangeHandler(private val viewModel: RenleVelSettingViewModel, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The unchecked casts throw ClassCastException if the value's type does not match
                // kind.
                val s = value as String
                viewModel.titleState.value = s
                viewModel.loadingState.value = false
            }
            1 -> {
                val i = value as Int
                viewModel.setSelectedIndex(i)
            }
            else -> {
                val typeInt = value as Int
                viewModel.styleState.value = typeInt
                // Style 1 sets a count of 7, and style 2 sets the number of days in the current
                // month, for example 30 in April. Both reset the selection to 0, and any other
                // style leaves the count and index unchanged.
                when (typeInt) {
                    1 -> {
                        viewModel.setRefreshCount(7)
                        viewModel.setSelectedIndex(0)
                    }
                    2 -> {
                        val days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
                        viewModel.setRefreshCount(days)
                        viewModel.setSelectedIndex(0)
                    }
                }
            }
        }
    }
}

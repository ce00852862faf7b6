/*
 * Click handler that calls applyStyle on target with mode, passing 1 when action is 0 and 2 for
 * any other action.
 */
package app.fliptime

import android.view.View
import app.viewbinding.ColorBarBinding

class VipClickListener(
    val target: WidgetEditFragment,
    val mode: ColorBarBinding,
    val action : Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when(action){
            0-> target.applyStyle(mode, 1)
            else-> target.applyStyle(mode, 2)
        }
    }

}

package binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the 4x2 birth widget's cards (the age clock card and the year-progress card):
 * the root and the child views the widget looked up, in layout order.
 */
class BirthCardBinding(@JvmField val rootLayout: ConstraintLayout, vararg views: View) : ViewBinding {
    @JvmField
    val views: List<View> = views.toList()

    override fun getRoot(): View = rootLayout
}

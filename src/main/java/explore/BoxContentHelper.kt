package explore

import app.explore3.ActivityLauncher
import app.widget.mywidget.WidgetTypeFragment
import io.belvinor.android.box.data.ExploreItemData

/**
 * The click handler of a widget row in the widget-type list (AccountCenter 6): both preview images
 * open the row's explore item; the int is which image was tapped. Reading from the call site.
 */
class BoxContentHelper(
    private val kind: Int,
    private val fragment: WidgetTypeFragment,
    private val widget: ExploreItemData<*>,
) : (Int) -> Unit {
    override fun invoke(source: Int) {
        ActivityLauncher.openExploreItem(fragment.requireHostContext(), widget)
    }
}

package pagefactory

import androidx.core.os.bundleOf
import app.page.BaseFragment

/** Makes the pages of the widget size tabs (WidgetLambdaDispatcher 6). */
object PageFactory {
    /** The page for one widget size ("small", "medium", "large"), the size in its "size" argument. */
    @JvmStatic
    fun newSizePage(size: String): BaseFragment = SizePage().apply { arguments = bundleOf("size" to size) }
}

/** A widget size page; its size is the "size" argument (the tree gives no content for it). */
class SizePage : BaseFragment()

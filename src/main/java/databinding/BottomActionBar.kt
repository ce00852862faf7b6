package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import model.DeeplinkSource

/** A bottom action bar's binding, holding the source applied to it (AccountCenter 7). No layout in res names it. */
class BottomActionBar(private val rootView: View) : ViewBinding {
    var source: DeeplinkSource? = null

    override fun getRoot(): View = rootView
}

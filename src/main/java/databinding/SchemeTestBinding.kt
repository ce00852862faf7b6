package databinding

import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding

/** The scheme test page's binding: the input its button reads (WidgetLambdaDispatcher 27). No layout in res names it. */
class SchemeTestBinding(private val rootView: View, @JvmField val schemeInput: EditText) : ViewBinding {
    override fun getRoot(): View = rootView
}

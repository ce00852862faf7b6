package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.viewbinding.SearchBarBinding

/**
 * Binding of layout_standby_present (the standby preview pair), as StandbyPresentInflater builds
 * it: the root and the two slot bars rcmdBar and widgetView, each a SearchBarBinding.
 */
class FragmentStandbyPresentBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val rcmdBar: SearchBarBinding,
    @JvmField val widgetView: SearchBarBinding,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}

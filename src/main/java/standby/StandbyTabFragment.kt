/*
 * Hosts the standby tab. After the base fragment creates the binding, it fills the binding's
 * second compose view with ComposeLambda variant 4 for this fragment, and it reports TAB_STANDBY
 * as its page name.
 */
package standby

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.home.ComposeLambda
import app.viewbinding.ComposePairBinding
import app.ui.binding.BaseBindingFragment
import app.widget.content.PageType

/**
 * Tab 待机页
 */
class StandbyTabFragment : BaseBindingFragment<ComposePairBinding>() {

    override fun getBindingInflater() = StandbyMainTabInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondCompose.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeLambda(this@StandbyTabFragment, 4).invoke(currentComposer, 0) }
        }
    }

    override fun defaultPageName() = PageType.TAB_STANDBY
}

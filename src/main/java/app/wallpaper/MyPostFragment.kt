package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.home.ComposeLambda
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ComposeBinding

/**
 * The user's own posts page. Its view is set up as ComposeLambda 21 shows (MyPostFragment.setupView:
 * the page content hosted in this fragment), the same way WallpaperDetailFragment2 sets up its
 * compose view; DispatchLambda 4 hands the fragment back as a view-model owner.
 */
class MyPostFragment : BaseBindingFragment<ComposeBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding {
        return ComposeBindingInflater
    }

    override fun createBindingCallback(): (ComposeBinding) -> Unit = { binding ->
        val composeView = binding.secondaryComposeView
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ComposeLambda(this, 21).invoke(currentComposer, 0) }
    }
}

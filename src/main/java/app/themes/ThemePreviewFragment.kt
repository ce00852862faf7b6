/*
 * Hosts the full-screen theme preview on a ComposeBinding, backed by a ThemeDetailViewModel built
 * from the fragment's "id" argument. Its callbacks are ThemeFragmentConfigurer instances: kind 1
 * sets up the binding and starts loading the detail, and kind 0 sets up tracking. The factory
 * comes from IdArgumentLambda, so the "id" argument must be set before viewModel is first read.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.desktop.viewmodel.ThemeDetailViewModel
import app.fliptime.ViewModelStoreLambda
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.widget.edit.LambdaDispatcher
import app.viewbinding.ComposeBinding

class ThemePreviewFragment : BaseBindingFragment<ComposeBinding>() {
    public final val viewModel: Lazy<ThemeDetailViewModel>

    init {
        // Only kind 0 of IdArgumentLambda returns a factory; any other kind would finish the
        // activity and return Unit.
        val factoryProducer = IdArgumentLambda(this, 0)
        val ownerProducer = LambdaDispatcher(this, 14)
        // The store owner is resolved once, on first access
        val holder = lazy(LazyThreadSafetyMode.NONE, LambdaDispatcher(ownerProducer, 15))
        // The store and the creation extras both read the same holder, so they are taken from one
        // owner that is resolved once.
        viewModel = createViewModelLazy(
            ThemeDetailViewModel::class,
            ViewModelStoreLambda(holder, 3) as () -> ViewModelStore,
            ViewModelCreationExtras(holder),
            factoryProducer as () -> ViewModelProvider.Factory
        );
    }

    @Override
    public override fun fillTrackingData() : (Any?) -> Any? {
        // Kind 0 configures the reporter by installing a kind-2 page builder on it.
        return ThemeFragmentConfigurer(this, 0);
    }

    @Override
    public override fun isFullscreenPage() : Boolean {
        return true;
    }

    @Override
    public override fun defaultPageName() : PageType {
        return PageType.THEME_PREVIEW;
    }

    @Override
    protected override fun getBindingInflater() : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {
        return ComposeBindingInflater;
    }

    @Override
    public override fun createBindingCallback() : Function1<ComposeBinding, Unit> {
        return ThemeFragmentConfigurer(this, 1);
    }
}

/*
 * Hosts the theme list page on a ComposeBinding, with a ThemeListState view model created lazily
 * through createViewModelLazy. The constructor wires the store and extras producers to one shared,
 * lazily resolved store owner, so the store and the creation extras always come from the same
 * owner.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.fliptime.UiActionHandler
import app.fliptime.ViewModelStoreLambda
import app.desktop.viewmodel.ThemeListState
import app.widget.content.PageType
import app.theme2.ValueFactory
import app.ui.binding.BaseBindingFragment
import app.widget.edit.LambdaDispatcher
import app.viewbinding.ComposeBinding

 class ThemeListFragment : BaseBindingFragment<ComposeBinding>() {
    /**
     * The first read of value creates or fetches the ThemeListState from the resolved owner's
     * store, and later reads return that same instance.
     */
    public final val viewModel: Lazy<ThemeListState>

    init {
        val factoryProducer = ValueFactory(2)
        val ownerProducer = LambdaDispatcher(this, 16)
        // The store owner is resolved once, on first access
        val holder = lazy(LazyThreadSafetyMode.NONE, LambdaDispatcher(ownerProducer, 17))
        // The store lambda is wrapped in an anonymous function so that its untyped result is cast
        // to ViewModelStore on each call.
        viewModel = createViewModelLazy(
            ThemeListState::class,
            ViewModelStoreLambda(holder, 4).let { a -> fun(): androidx.lifecycle.ViewModelStore = a.invoke() as androidx.lifecycle.ViewModelStore },
            ViewModelCreationExtras2(holder),
            factoryProducer as () -> ViewModelProvider.Factory
        );
    }

    @Override
     override fun defaultPageName() : PageType {
        return PageType.THEME;
    }

    @Override
    protected override fun getBindingInflater() : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {
        return ThemeListBindingInflater;
    }

    @Override
    public override fun createBindingCallback() : (ComposeBinding) -> Any? {
        return UiActionHandler(this, 15);
    }

    @Override
    public override fun onResume() {
        super.onResume();
    }
}

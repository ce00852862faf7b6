/*
 * Adapts ComposeBinding.inflate to a three-argument function, so ThemePreviewFragment can return
 * it as its binding inflater.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

object ComposeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {
    @Override
    public override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean): ComposeBinding {
        return ComposeBinding.inflate(layoutInflater, viewGroup, boolean);
    }
}

/*
 * Supplies ThemeListFragment's binding inflater by passing the inflater, parent and attach flag
 * unchanged to ComposeBinding.inflate.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

object ThemeListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {
    @Override
    public override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean): ComposeBinding {
        return ComposeBinding.inflate(layoutInflater, viewGroup, boolean);
    }
}

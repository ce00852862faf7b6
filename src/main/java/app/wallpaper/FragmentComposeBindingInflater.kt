/*
 * Wraps ComposeBinding.inflate in a function object, passing the inflater, the parent and the
 * attach flag straight through and returning the binding.
 */
package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

object FragmentComposeBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComposeBinding {
        return ComposeBinding.inflate(inflater, parent, attachToParent)
    }
}

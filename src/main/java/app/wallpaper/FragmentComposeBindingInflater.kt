package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding as FragmentComposeBinding

/**
 * A stateless function object that adapts the generated binding's three-argument inflate, so it
 * can be passed where an inflater lambda is expected.
 */
object FragmentComposeBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentComposeBinding {
        return FragmentComposeBinding.inflate(inflater, parent, attachToParent)
    }
}

/*
 * Adapts ComposeBinding.inflate to a three-argument function, so a binding fragment can inflate
 * its layout through this one shared, stateless INSTANCE.
 */
package app.zentenix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

class ComposeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ComposeBinding {
        return ComposeBinding.inflate(layoutInflater, parent, attachToParent)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposeBindingInflater()
    }

}

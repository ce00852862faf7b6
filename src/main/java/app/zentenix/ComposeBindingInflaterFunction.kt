/*
 * Gives the same inflate adapter as ComposeBindingInflater, as a separate class. SettingsFragment
 * uses this one, and its shared INSTANCE keeps no state between calls.
 */
package app.zentenix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

class ComposeBindingInflaterFunction  : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeBinding> {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ComposeBinding {
        return ComposeBinding.inflate(layoutInflater, parent, attachToParent)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposeBindingInflaterFunction()
    }

}

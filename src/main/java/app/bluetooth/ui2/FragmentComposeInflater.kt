/*
 * Wraps ComposeBinding.inflate as a function value and passes the inflater, the optional parent
 * and the attach flag through unchanged.
 */
package app.bluetooth.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

object FragmentComposeInflater : (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): ComposeBinding {
        return ComposeBinding.inflate(p0, p1, p2)
    }
}

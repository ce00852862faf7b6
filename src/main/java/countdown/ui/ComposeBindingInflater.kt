/*
 * Exposes ComposeBinding::inflate as a function value that binding pages can return.
 */
package countdown.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

object ComposeBindingInflater {
val inflateFunction: (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding = ComposeBinding::inflate }

package countdown.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding as FragmentComposeBinding

/**
 * Holds the binding inflate reference used as the fragment's binding factory.
 */
object ComposeBindingInflater {
val inflateFunction: (LayoutInflater, ViewGroup?, Boolean) -> FragmentComposeBinding = FragmentComposeBinding::inflate }

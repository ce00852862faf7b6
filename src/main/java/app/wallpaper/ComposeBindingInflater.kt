/*
 * Adapts ComposeBinding.inflate to a function value taking inflater, optional parent and attach
 * flag.
 */
package app.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ComposeBinding

val ComposeBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComposeBinding =
   { inflater, group, attachToParent ->
      ComposeBinding.inflate(inflater, group, attachToParent)
   }

/*
 * Acts as a (Context) -> View factory that creates an InterceptFrameLayout with fixed layout
 * params from width and height.
 */
package app.compose.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.belvinor.android.box.view.InterceptFrameLayout

class InterceptFrameFactory(val width: Int, val height: Int) : (Context) -> View {
  override fun invoke(context: Context): View {
    return InterceptFrameLayout(context).apply {
      layoutParams = ViewGroup.LayoutParams(width, height)
    }
  }
}

/*
 * Inflates FragmentMyWidgetBinding, passing the inflater, optional parent and attach flag straight
 * through to the generated inflate.
 */
package app.widget.mywidget

import android.view.LayoutInflater
import android.view.ViewGroup
import io.belvinor.android.box.databinding.FragmentMyWidgetBinding

object MyWidgetBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyWidgetBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentMyWidgetBinding {
        return FragmentMyWidgetBinding.inflate(p1, p2, p3)
    }

}

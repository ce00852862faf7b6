/*
 * Supplies LoadingPageBinding.inflate as a function value, with the inflater, the optional parent
 * and the attach-to-parent flag in that order.
 */
package app.widget.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.LoadingPageBinding

object LargeWidgetItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, LoadingPageBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): LoadingPageBinding = LoadingPageBinding.inflate(p1, p2, p3)
}

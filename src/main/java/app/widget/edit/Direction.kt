/*
 * Stateless inflater that LocalWidgetListFragment returns as its binding inflater. It passes the
 * inflater, parent and attach flag unchanged to FragmentCommonWidgetBinding.inflate.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding

object Direction : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonWidgetBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): FragmentCommonWidgetBinding {
        return FragmentCommonWidgetBinding.inflate(inflater, group, booleanValue)
    }
}

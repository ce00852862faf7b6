package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import io.belvinor.android.box.databinding.FragmentCommonWidgetBinding

/**
 * Inflates the binding for LocalWidgetListFragment; booleanValue is passed through as
 * attach-to-parent.
 */
object Direction : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): FragmentCommonWidgetBinding {
        return FragmentCommonWidgetBinding.inflate(inflater, group, booleanValue)
    }
}

package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.FragmentCommonWidgetBinding
import ComposeFunctions.ModifierMaterializer

/**
 * Inflates the binding for LocalWidgetListFragment; booleanValue is passed through as
 * attach-to-parent.
 */
object Direction : ModifierMaterializer {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): FragmentCommonWidgetBinding {
        return FragmentCommonWidgetBinding.inflate(inflater, group, booleanValue)
    }
}

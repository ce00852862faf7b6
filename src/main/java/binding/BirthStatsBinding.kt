package binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of the 4x2 birth widget's statistics card (layout_birth_stats). */
class BirthStatsBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val backgroundLayout: ConstraintLayout,
    @JvmField val ageText: TextView,
    @JvmField val ageLabel: TextView,
    @JvmField val hintText: TextView,
    @JvmField val weeksText: TextView,
    @JvmField val daysBetweenText: TextView,
    @JvmField val livedTimesThreeText: TextView,
    @JvmField val yearsLeftText: TextView,
    @JvmField val titleLabel: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}

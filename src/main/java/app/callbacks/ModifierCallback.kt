package app.callbacks

import app.ui.material.MaterialSearchTypeFragment
import io.belvinor.android.box.data.MaterialItem
import material.MaterialTracker

/**
 * Merged visibility callbacks of the material grids; kind picks the body. Kind 2 is a search
 * result card's: once the card shows, its material is reported for the search tab it sits in,
 * the way the type pages report theirs (HomeDialogHandler case 11: page, source, id, position).
 */
class ModifierCallback(
    val kind: Int,
    val owner: Any,
    val item: Any,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        when (kind) {
            2 -> {
                val fragment = owner as MaterialSearchTypeFragment
                val material = item as MaterialItem
                if (visible) {
                    MaterialTracker.trackApply(
                        fragment,
                        MaterialTracker.sourceName(material.itemType),
                        material.item.id ?: "",
                        fragment.type,
                    )
                }
            }
            else -> throw IllegalArgumentException("ModifierCallback kind $kind")
        }
    }
}

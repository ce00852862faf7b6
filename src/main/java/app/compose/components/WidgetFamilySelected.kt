/*
 * A ComposeModifier subtype that carries one optional path. Equality and hashing depend only on
 * path, and a null path hashes to 0.
 */
package app.compose.components

internal data class WidgetFamilySelected(val path: String?) : ComposeModifier(true) {

	override fun toString(): String {
		return "Picture(path=$path)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WidgetFamilySelected) return false
		if (path != other.path) return false
		return true
	}

	override fun hashCode(): Int {
		return path?.hashCode() ?: 0
	}


}

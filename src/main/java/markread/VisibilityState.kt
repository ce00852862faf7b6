/*
 * Holds one item's attached, visible and readable flags; each update recomputes markedRead,
 * calling onChanged only when it flips, and recomputes active.
 */
package markread

class VisibilityState(val onChanged: (Boolean) -> Unit) {
    var attached = false
    var visible = false
    var readable = false

    var markedRead = false

    // attached and readable, whether or not the item is visible
    var active = false

    fun update() {
        val newValue = attached && readable && visible
        // Repeated updates with unchanged flags never call onChanged again.
        if (markedRead != newValue) {
            markedRead = newValue
            onChanged(markedRead)
        }
        val newActive = attached && readable
        if (active != newActive) {
            active = newActive
        }
    }
}

/*
 * Wraps any payload with a mutable selected flag that the adapter reads when it binds a row.
 */
package app.widget.item

data class SelectorInfo(
    val info: Any?,
    var isSelected: Boolean
)

package app.widget.item

/**
 * isSelected is mutable so selection can flip without building a new item.
 */
data class SelectorInfo(
    var isSelected: Boolean,
    val info: Any?
)

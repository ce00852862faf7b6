package selection

/** Told when an item's selection is toggled, with the value the caller holds for it. */
fun interface SelectionHandler {
    fun onToggle(item: Any?, value: Any?)
}

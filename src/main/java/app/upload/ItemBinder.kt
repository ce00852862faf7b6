package app.upload

/**
 * A list row that a picked value is bound into (DatePickCallback as a Function1: the row it was
 * made for and its position go to the binder it is handed).
 */
interface ListItem

/** Binds a list row at a position (DatePickCallback.invoke). */
interface ItemBinder {
    fun bind(item: ListItem, position: Int)
}

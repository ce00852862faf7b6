/*
 * Stores one recommendation slot: whether it is showing, when it was last shown and dismissed, its
 * links and the recommended widget. A slot is built showing and with no dismissal time. Dismissing
 * it creates a new instance rather than changing the old one.
 */
package app.widget.data

data class WidgetSlotDbData(
    val id: String,
    val showing: Boolean,
    val lastShowTime: Long,
    val dismissedTime: Long?,
    val link: String,
    val imageLink: String,
    val displayedWidgetId: Int,
    val date: List<String>,
    val recommendWidgetType: String,
    val recommendWidgetFamily: String
) {
    /**
     * Creates a new slot with showing set to true and dismissedTime set to null.
     */
    constructor(
        id: String,
        lastShowTime: Long,
        link: String,
        imageLink: String,
        displayedWidgetId: Int,
        date: List<String>,
        recommendWidgetType: String,
        recommendWidgetFamily: String,
    ) : this(
        id,
        true,
        lastShowTime,
        null,
        link,
        imageLink,
        displayedWidgetId,
        date,
        recommendWidgetType,
        recommendWidgetFamily
    )

    /**
     * Copies every field and forces showing to false, even when dismissedTime is null. The
     * original instance is left unchanged.
     */
    fun withDismissedTime(dismissedTime: Long?): WidgetSlotDbData {
        return WidgetSlotDbData(
            id,
            false,
            lastShowTime,
            dismissedTime,
            link,
            imageLink,
            displayedWidgetId,
            date,
            recommendWidgetType,
            recommendWidgetFamily
        )
    }

    /**
     * withTimestamp only calls withDismissedTime. For example, time 5000 gives a slot with showing
     * false and dismissedTime 5000.
     */
    companion object {
        /** The slot once its link was opened at [time]: no longer showing, dismissed at that time. */
        @JvmStatic
        fun withTimestamp(slot: WidgetSlotDbData, time: Long): WidgetSlotDbData = slot.withDismissedTime(time)
    }
}

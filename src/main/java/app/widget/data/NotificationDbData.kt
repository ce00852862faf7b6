package app.widget.data

/**
 * A row of the NotificationDBData table: one posted notification kept for the widgets that show
 * recent notifications. The icons are the bitmaps as bytes and may be absent.
 */
class NotificationDbData {
    var id: Int = 0
    var notifyId: String = ""
    var packageName: String = ""
    var title: String = ""
    var content: String = ""
    var smallIcon: ByteArray? = null
    var largeIcon: ByteArray? = null
    var date: Long = 0L
}

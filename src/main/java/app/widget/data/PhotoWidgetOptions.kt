package app.widget.data

/**
 * A saved audio-photo widget's options as its edit page takes them over with the row
 * (WidgetActionHandler 4): the row's pattern, the one option field the row stores.
 */
val PhotoWidgetData.widgetOptions: String?
    get() = pattern

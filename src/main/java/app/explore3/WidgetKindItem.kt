package app.explore3

import android.os.Parcelable

/** An item that names a widget kind by type and family (the explore items); ActivityLauncher opens its setting page. */
interface WidgetKindItem : Parcelable {
    val widgetType: String
    val widgetFamily: String
}

package app.widget2

import app.widget.data.CountDownEventDbData

/** What a countdown widget draws for one event: the widget's theme and the event. */
data class CountDownWidgetUiData(val theme: Int, val event: CountDownEventDbData)

package app.model

/** Event the charging animation page (app.charging.WidgetEditFragment) subscribes to; it carries nothing. */
class DialogEvent

package app.widget.event

/** EventBus event: the widgets were refreshed (BluetoothFragment reloads its paired devices on it). */
class WidgetRefreshEvent

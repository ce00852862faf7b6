package app.sync

/** Event on which the bluetooth page reloads its devices and the charging page re-syncs its state (their onEvent handlers); it carries nothing. */
class SyncEvent

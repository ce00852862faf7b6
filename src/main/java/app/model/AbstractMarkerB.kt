package app.model

/** Event on which HomeFragment turns the status bar light again; it carries nothing. */
open class AbstractMarkerB

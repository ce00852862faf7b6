package app.logging2

import app.logging.CompositeLogger
import appicon.tagged

/**
 * Shared logger for network code, tagging everything with "IfNet".
 */
val IfNetLogger = AppLogTree(CompositeLogger.tagged("IfNet"))

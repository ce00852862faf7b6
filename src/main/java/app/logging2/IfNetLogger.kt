/*
 * Shared logger tagged IfNet, whose messages AppLogTree prefixes with process name and pid.
 */
package app.logging2

import app.logging.CompositeLogger
import app.logging.TaggedLogger

val IfNetLogger = AppLogTree(TaggedLogger(CompositeLogger, "IfNet", 1))

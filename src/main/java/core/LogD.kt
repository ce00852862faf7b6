package core

import helpers.ResourceHelper

/** Debug log; [message] is called to build the line. A null [tag] uses the app's default tag. */
fun logD(tag: String? = null, message: () -> Any?) = ResourceHelper.debugLog(tag, message)

/** The same debug log under the name other callers use. */
fun logWithTag(tag: String? = null, message: () -> Any?) = ResourceHelper.debugLog(tag, message)

package core

import helpers.ResourceHelper

/** Debug log; [message] is called to build the line. A null [tag] uses the app's default tag. */
fun logD(tag: String? = null, message: () -> Any?) = ResourceHelper.debugLog(tag, message)

package errors

import util.ResourceHelper

/** Logs this failure at error level, with its stack trace, and lets the caller carry on. */
fun Throwable.handleFailure() = ResourceHelper.handleFailure(1, this) { toString() }

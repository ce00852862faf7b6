/*
 * Failure state carrying an ErrorReason; toString prints it as Error(reason=...).
 */
package app.explore.viewmodel

import app.billing2.ErrorReason

data class ErrorState(
    val reason: ErrorReason,
): StateMarker {
    override fun toString(): String = "Error(reason=$reason)"
}

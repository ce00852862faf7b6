package app.compose.state

/**
 * Step of the background permission page's bottom buttons: CONTINUE (confirm and skip), FIRST
 * (start setting), FINISH (set now, ends the flow).
 */
enum class PermissionState {
    FIRST,
    CONTINUE,
    FINISH,
}

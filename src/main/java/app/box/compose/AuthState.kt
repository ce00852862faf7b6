package app.box.compose

/**
 * The step the pyramid jump screen shows (pyramidJumpScreen): pending = the Taobao authorisation
 * card (no Taobao session yet), jump = on to the goods promotion; requestAuth is the state a
 * guarded action waits for (GatedAction mode 1), set when the authorisation switch is turned off
 * (TextStateUpdater kind 1).
 */
enum class AuthState {
    pending,
    jump,
    requestAuth,
}

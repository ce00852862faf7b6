package app.ads

/** The permissions a feature can ask for before it runs; each is checked and requested as a group. */
enum class AgreeClickListener {
    CLIPS,
    CAMERA,
    BLUETOOTH,
    CHAT_VOICE,
    LOCK_SCREEN,
    NOTIFICATION,
    HIGH_FLOW,
    RECORDING,
    STORAGE,
    LOCK_VIEW,
    BACKGROUND_START,
}

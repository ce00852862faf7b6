package app.music.ui

/**
 * Where a playing song stands: the position reached and the song's length, both in milliseconds
 * (the music position log, DebugInfoSupplier kind 1, reports them and their ratio).
 */
class MusicPlayerState(val position: Long, val duration: Long)

package filmmusic

/** Process-wide state of the film-music notification: set once the player first switches to playing. */
object AppContextHolder {
    @JvmField
    var filmMusicPlaying: Boolean = false
}

package app.island

/**
 * The lyric search's log line before the song search (SongLyricFetchJob), in the form of the other
 * "requestLyric searchMusic" lines: the title, the normalised track id and the duration.
 */
class BillingUtils(
    private val title: String,
    private val trackId: String,
    private val duration: Long,
) : () -> Any? {
    override fun invoke(): Any? = "requestLyric searchMusic $title $trackId $duration"
}

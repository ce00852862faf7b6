package app.island

/**
 * The lyric search's log line for a song (SongLyricFetchJob), in the "requestLyric" form of the
 * other lyric logs: the song and whether a fetcher is running for it. Kind only tells call sites
 * apart.
 */
class LyricRequestLambda(
    private val fetcher: LyricFetcher,
    private val title: String,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = "requestLyric $title " + (fetcher.dispatcher?.isActive == true)
}

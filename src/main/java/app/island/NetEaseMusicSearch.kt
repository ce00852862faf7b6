package app.island

import app.normelio.request.ResponseMapper
import app.observable.SourceObservable
import auth.HttpFacade

/**
 * The first step of the lyric search (SongLyricFetchJob): the song search whose answer is the
 * official music cloud's (OfficialCloudFilmMusicResponse, mapped by ResponseMapper 4) that
 * LyricFetchTask 4 matches. The tree never states this search's address: it is read from the
 * setting `lyric.search.url` (default: this machine), the title going as the keyword.
 */
object NetEaseMusicSearch {
    @JvmStatic
    fun searchMusic(title: String): SourceObservable<Any?> {
        val url = System.getProperty("lyric.search.url", "http://localhost/")
        val request = HttpFacade.getRequest(url, String::class).addParam(title, "keyword")
        return SourceObservable(request.dataObservable().map { ResponseMapper(4).invoke(it) ?: Unit })
    }
}

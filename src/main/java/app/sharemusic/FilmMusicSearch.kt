package app.sharemusic

import app.normelio.request.ResponseMapper
import auth.HttpFacade

// The cover lookups' song searches on QQ Music, the endpoint LyricFetcher searches lyrics with.
private const val QQ_SEARCH_URL = "https://c.y.qq.com/soso/fcgi-bin/client_search_cp"

/** QQ Music's song search by name, answered as JSONP: the first page of 10 songs, a QQFilmMusicReqList. */
fun qqSearchRequest(songName: String) =
    HttpFacade.getRequest(QQ_SEARCH_URL, String::class)
        .addParam(1, "p").addParam(10, "n").addParam(songName, "w")
        .dataObservable()
        .map { ResponseMapper(5).invoke(it)!! }

/** The same search answered as plain JSON, the cover lookup's fallback. */
fun qqSearchRequestAlt(songName: String) =
    HttpFacade.getRequest(QQ_SEARCH_URL, String::class)
        .addParam(1, "p").addParam(10, "n").addParam("json", "format").addParam(songName, "w")
        .dataObservable()
        .map { ResponseMapper(6).invoke(it)!! }

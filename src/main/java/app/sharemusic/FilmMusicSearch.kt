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

/**
 * The official cloud music search the cover lookup tries last, answered as an
 * OfficialCloudFilmMusicResponse under data.responseData (ResponseMapper 4). The tree states no
 * address for it: the URL is read from the setting `filmmusic.official.url` (default this
 * machine), and the song name goes as the `keyword` parameter, as the tree's other searches send
 * it (/v1/search/create).
 */
@Suppress("UnusedReceiverParameter")
fun helpers.ResourceHelper.officialSearchRequest(songName: String) =
    HttpFacade.getRequest(System.getProperty("filmmusic.official.url", "http://localhost/"), String::class)
        .addParam(songName, "keyword")
        .dataObservable()
        .map { ResponseMapper(4).invoke(it)!! }

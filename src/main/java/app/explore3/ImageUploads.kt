package app.explore3

import app.file.UploaderProvider
import app.upload.UploadSingle
import auth.HttpFacade
import io.belvinor.android.box.data.QiniuUptokenResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The upload of picked files (the bluetooth popup's image/video, the profile avatar, a publish page's
 * photo): an upload token is asked for, then each file goes through the app's uploader
 * ([UploadSingle]) in list order; the answer is one (index in [paths], server JSON) pair per file.
 *
 * The tree names neither the token request's path nor the upload server: the token comes from the
 * setting "upload.token.url" and the server from "upload.host" (both this machine by default).
 */
fun ImageHelper.uploadImagePaths(paths: List<String>): Observable<List<Pair<Int?, JSONObject?>>> =
    uploadPaths(paths)

/** The same upload for video files (the server tells the kinds apart by the token's policy). */
fun ImageHelper.uploadVideoPaths(paths: List<String>): Observable<List<Pair<Int?, JSONObject?>>> =
    uploadPaths(paths)

private fun uploadPaths(paths: List<String>): Observable<List<Pair<Int?, JSONObject?>>> {
    val zone = UploaderProvider.uploader.billingContext.connection
    if (zone.host == null) {
        zone.host = System.getProperty("upload.host", "http://localhost")
    }
    val tokenUrl = System.getProperty("upload.token.url", "http://localhost/")
    return HttpFacade.get(tokenUrl, QiniuUptokenResponse::class).dataObservable()
        .map { (it as QiniuUptokenResponse).token }
        .flatMap { token ->
            Observable.fromIterable(paths.withIndex())
                .concatMap { (index, path) ->
                    Single.create(UploadSingle(path, token))
                        .subscribeOn(Schedulers.io())
                        .map { answer -> Pair<Int?, JSONObject?>(index, answer as JSONObject) }
                        .toObservable()
                }
                .toList()
                .toObservable()
        }
        .observeOn(AndroidSchedulers.mainThread())
}

package app.explore3

import app.drasadex.UiActionFunction
import app.upload.UploadSingle
import auth.HttpFacade
import io.belvinor.android.box.data.QiniuUptokenResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * ImageHelper's uploads, as their callers read them (UploadViewModel.uploadFile,
 * FileContentViewModel, app.charging.ActionLambda 17, PublishPageHandler 4): an upload token is
 * fetched through the tree's client (the answer is a QiniuUptokenResponse; UiActionFunction 24/25
 * read its token), then each path is sent by the first-commit Qiniu uploader (UploadSingle) on the
 * io scheduler, one after the other. The result is one list of (index of the path, the server's
 * JSON answer) pairs in path order; callers read the first pair's JSON (e.g. its "photo").
 *
 * The tree names no token endpoint: the token url is read from the settings
 * `upload.image.token.url` / `upload.video.token.url` (default: this machine).
 */
private fun uploadPaths(paths: List<String>, tokenUrl: String, tokenKind: Int): Observable<List<Pair<Int?, JSONObject?>>> =
    HttpFacade.load(QiniuUptokenResponse::class.java, tokenUrl)
        .map { UiActionFunction(tokenKind).invoke(it) as String }
        .flatMap<List<Pair<Int?, JSONObject?>>> { token ->
            Observable.fromIterable(paths.withIndex())
                .concatMapSingle { (index, path) ->
                    Single.create(UploadSingle(path, token)).subscribeOn(Schedulers.io())
                        .map { answer -> Pair<Int?, JSONObject?>(index, answer as JSONObject) }
                }
                .toList()
                .toObservable()
        }

fun ImageHelper.uploadImagePaths(paths: List<String>): Observable<List<Pair<Int?, JSONObject?>>> =
    uploadPaths(paths, System.getProperty("upload.image.token.url", "http://localhost/"), 24)

fun ImageHelper.uploadVideoPaths(paths: List<String>): Observable<List<Pair<Int?, JSONObject?>>> =
    uploadPaths(paths, System.getProperty("upload.video.token.url", "http://localhost/"), 25)

@file:JvmName("VelroZaUpload")

package helper

import android.content.Context
import analytics.actions.TrackEventAction
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shares an audio-photo widget (the audio-photo page's share row, VelroZaActionHandler 0): the photo
 * and the audio file are uploaded with the app's uploader, then the widget is published with both
 * upload results, the title and the subtitle (TrackEventAction's publish request,
 * /v1/widgets/audio-photo/publish). [onShared] gets the publish response (the share text and key the
 * share dialog shows); [onFailed] gets the photo path when an upload or the publish fails. The page
 * chooses no category, so the publish sends an empty one.
 */
fun ResourceHelper.uploadVelroZa(
    context: Context,
    photoPath: String,
    audioPath: String,
    title: String,
    subtitle: String,
    onShared: (Any?) -> Any?,
    onFailed: (Any?) -> Any?,
) {
    ImageHelper.uploadImagePaths(mutableListOf(photoPath, audioPath))
        .flatMap { results ->
            // The results come in the order of the paths: the photo, then the audio.
            val photo = results[0].second.toString()
            val audio = results[1].second.toString()
            @Suppress("UNCHECKED_CAST")
            TrackEventAction(title, subtitle, "", 9).invoke(Pair(audio, photo)) as Observable<Any>
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onShared(it) }, { onFailed(photoPath) })
}

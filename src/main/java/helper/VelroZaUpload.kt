@file:JvmName("VelroZaUpload")

package helper

import android.content.Context
import analytics.actions.TrackEventAction
import app.explore3.ImageHelper
import app.explore3.uploadImagePaths
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showContributeTypeSelect
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shares an audio-photo widget (the audio-photo page's share row, VelroZaActionHandler 0): the user
 * picks one of the square's audio-photo categories on the contribute sheet
 * ([showContributeTypeSelect], type_audio_photo), the photo and the audio file are uploaded with the
 * app's uploader, then the widget is published with both upload results, the title, the subtitle
 * and the category (TrackEventAction's publish request, /v1/widgets/audio-photo/publish).
 * [onShared] gets the publish response (the share text and key the share dialog shows); [onFailed]
 * gets the photo path when an upload or the publish fails.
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
    DialogHelper.showContributeTypeSelect(context, "type_audio_photo") { category ->
        ImageHelper.uploadImagePaths(mutableListOf(photoPath, audioPath))
            .flatMap { results ->
                // The results come in the order of the paths: the photo, then the audio.
                val photo = results[0].second.toString()
                val audio = results[1].second.toString()
                @Suppress("UNCHECKED_CAST")
                TrackEventAction(title, subtitle, category.toString(), 9).invoke(Pair(audio, photo)) as Observable<Any>
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onShared(it) }, { onFailed(photoPath) })
    }
}

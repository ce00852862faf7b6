package requests

import auth.HttpFacade
import io.belvinor.android.box.data.ErrorResponse
import io.reactivex.Observable

/**
 * The request that creates a published item from already uploaded files (the charging animation
 * upload page: uploadFileCoroutine for an image, publishChargingVideo for a video), answered with
 * an ErrorResponse. The parameters are the page's own fields (window type, title), the uploaded
 * file's address in the image or the video slot (the other one empty) and the categories, named as
 * the tree's other publish requests name them ("title", "image", "categories": the audio-photo
 * and wallpaper publish).
 *
 * The tree names no path for it: the url is read from the setting `charging.publish.url`
 * (default: this machine).
 */
object ItemRequests {
    @JvmStatic
    fun createItemRequest(windowType: String, title: String, imageUrl: String, videoUrl: String, categories: String): Observable<ErrorResponse> {
        val request = HttpFacade.post(System.getProperty("charging.publish.url", "http://localhost/"), ErrorResponse::class)
        request.addParam(windowType, "windowType")
        request.addParam(title, "title")
        request.addParam(imageUrl, "image")
        request.addParam(videoUrl, "video")
        request.addParam(categories, "categories")
        return request.execute().map { it as ErrorResponse }
    }
}

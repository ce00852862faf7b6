/*
 * CameraFragment that supplies a replaceable size strategy, DefaultSizeStrategy by default, and
 * finishes the host activity on camera errors.
 */
package app.camera.legacy

import app.album.AlbumPublishFragment
import app.camera.CameraFragment
import app.camera.SizeStrategy
import media.extractor.adapter.CameraException

class LegacyCallback : CameraFragment() {

    override fun logException(exception: CameraException) {
        // With no exceptionHandler set, the error is dropped entirely.
        exceptionHandler?.let {
            exception.printStackTrace()
            it.finishActivity()
        }
    }

    var exceptionHandler: AlbumPublishFragment? = null
    var strategy: SizeStrategy = DefaultSizeStrategy()

    override fun createPreviewStrategy(): SizeStrategy {
        return strategy
    }
}

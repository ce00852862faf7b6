package projection

import android.media.projection.MediaProjection

/** Holds the running screen projection; [stop] ends it (disposed through ProjectionDisposable, WidgetLambdaDispatcher 22). */
class ProjectionController {
    var projection: MediaProjection? = null

    fun stop() {
        projection?.stop()
        projection = null
    }
}

package app.coroutine

import app.camera.legacy.Camera1Controller

/**
 * A merged posted action (run through app.camera.RunnableInvoker on a handler). Kind 2 is
 * Camera1Controller.onPictureTaken's: the taken picture's JPEG bytes go to the controller's
 * [Camera1Controller.pictureCallback], on the camera thread the action was posted to. The socket
 * poster's kind 9 (app.socket.EventPoster, off the start path) is written with its receiver.
 */
class SocketAction(private val kind: Int, private val target: Any?, private val arg: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            2 -> {
                val controller = target as Camera1Controller
                val jpeg = arg as ByteArray
                controller.pictureCallback?.invoke(jpeg)
            }
            else -> throw IllegalArgumentException("SocketAction has no kind $kind")
        }
    }
}

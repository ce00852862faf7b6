/*
 * Drives a device camera through the legacy android.hardware.Camera API on behalf of a
 * CameraFragment. start moves status from IDLE to PREPARING while it opens the camera, binds the
 * texture, picks sizes and sets parameters, then to READY once the preview runs. Any failure goes
 * through reportError, which calls release. release undoes only what the current status shows was
 * set up, and always ends at IDLE.
 */
package app.camera.legacy

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Size
import android.view.TextureView
import app.camera.AbstractCamera
import app.camera.CameraFragment
import app.camera.CameraSpec
import app.camera.CameraStatus
import app.camera.RunnableInvoker
import app.camera.SizeStrategy
import app.coroutine.SocketAction
import app.update.DeepLinkIntents

@Suppress("DEPRECATION")
class Camera1Controller(
    context: Context,
    strategy: SizeStrategy,
    textureView: TextureView,
    callback: CameraFragment,
    tag: String
) : AbstractCamera(context, strategy, textureView, callback, tag),
    Camera.PreviewCallback, Camera.PictureCallback {

    private lateinit var camera: Camera
    /**
     * While this is set, focus() does nothing, so at most one autofocus request is pending.
     */
    var focusCallback: AutoFocusHandler? = null

    var orientationSensor: MotionDetector? = null

    /** Receives each taken picture's JPEG bytes (handed over by SocketAction kind 2, on the camera thread). */
    var pictureCallback: ((ByteArray) -> Unit)? = null
    // 必须在chooseSizes完成之后才能使用
    lateinit var currentPreviewSize: Size
    lateinit var currentPictureSize: Size
    private lateinit var previewSizeList: List<Size>
    private lateinit var pictureSizeList: List<Size>

    /**
     * previewSize, seeded in start, is the target for the preview choice; both lists are kept for
     * the CameraSpec built in startPreview.
     */
    private fun chooseSizes() {

        val parameters = camera.parameters
        previewSizeList = parameters.supportedPreviewSizes.map { Size(it.width, it.height) }
            .sortedSizes()
        pictureSizeList = parameters.supportedPictureSizes.map { Size(it.width, it.height) }
            .sortedSizes()
        // 此处两句顺序不要调换
        currentPreviewSize = strategy.selectPreviewSize(previewSizeList, previewSize)
        currentPictureSize = strategy.selectPictureSize(pictureSizeList, currentPreviewSize)
    }

    override fun start() {
        logDebug("start")
        // 初始化
        if (previewSize.width == 0 && previewSize.height == 0)
            previewSize =
                    Size(textureView.height, textureView.width)
        checkStatus(CameraStatus.IDLE) ?: return

        // open camera
        val tried = runCatching {
            Camera.open(if (facing == CameraCharacteristics.LENS_FACING_BACK) 0 else 1)
        }
        val e = tried.exceptionOrNull()
        // If opening throws, status is still IDLE, so the release inside reportError touches
        // neither the camera nor the preview.
        camera = tried.getOrNull()
            ?: return reportError("The camera did not open successfully", e)

        status = CameraStatus.PREPARING

        camera.setPreviewTexture(textureView.surfaceTexture)

        val triedSizes = runCatching {
            chooseSizes()
        }
        val sizeException = triedSizes.exceptionOrNull()
        // Status is now PREPARING, so a failure here makes release free the opened camera.
        sizeException?.let { return reportError("Could not find supported sizes", it) }
        updateParameters(DeepLinkIntents(this, 4))
        // Fix Nexus 5X
        camera.setDisplayOrientation(
            if ("Nexus 5X".equals(Build.MODEL)) {
                270
            } else 90
        )

        with(currentPreviewSize)
        {
            // One buffer of width*height*3/2 bytes, the size of a 12-bit-per-pixel frame such as
            // NV21; 1280x720 gives 1,382,400 bytes.
            camera.addCallbackBuffer(ByteArray(width * height * 3 / 2))
        }

        camera.setPreviewCallbackWithBuffer(this)
        startPreview()
    }

    override fun release() {
        logDebug("onRelease")
        cameraHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
        if (checkStatus(CameraStatus.READY) == true) {
            camera.stopPreview()
            camera.setOneShotPreviewCallback(null)
        }
        cameraCallbackHandler = null
        // In both PREPARING and READY the camera was opened; from IDLE the lateinit camera may
        // never have been set.
        if (checkStatus(CameraStatus.PREPARING, CameraStatus.READY) == true) {
            orientationSensor?.release()
            orientationSensor = null
            camera.release()
        }
        status = CameraStatus.IDLE
    }

    override fun stop() {
        logDebug("stop")
        checkStatus(CameraStatus.PREPARING, CameraStatus.READY) ?: return
        release()
    }

    override fun focus() {
        if (checkStatus(CameraStatus.READY) != null && focusCallback == null) {
            camera.parameters.run {
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    // The previous focus mode is handed to AutoFocusHandler; devices without auto
                    // focus mode get no request.
                    val mode = focusMode
                    focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    camera.parameters = this
                    focusCallback = AutoFocusHandler(this@Camera1Controller, mode)
                    camera.autoFocus(focusCallback)
                }
            }
        }
    }

    private fun startPreview() {
        runCatching {
            camera.startPreview()
        }.onFailure {
            return reportError("Camera start preview failed", it)
        }.onSuccess {
            status = CameraStatus.READY
            val cameraSpec =
                CameraSpec(
                    tag = tag,
                    previewSize = currentPreviewSize,
                    pictureSize = currentPictureSize,
                    supportedPreviewSizes = previewSizeList,
                    maxZoomRatio = camera.parameters.zoomRatios?.maxOrNull()
                        ?.toFloat()?.div(100)
                        ?: 1.0f,
                    supportedVideoSizes = camera.parameters.run {
                        supportedVideoSizes?.map { Size(it.width, it.height) }
                            ?: listOf()
                    }
                )
            cameraCallback.cameraManager = this
            cameraCallback.autoFitTextureView.setAspectRatio(currentPreviewSize)
            camera.cancelAutoFocus()
            // With an orientation sensor present, the camera focuses once now, and the provider
            // lambda calls focus() again whenever it runs.
            orientationSensor?.let {
                focus()
                it.provider = {
                    focus()
                }
            }
        }
    }

    fun updateParameters(block: (Camera.Parameters) -> Any?) {
        // getParameters returns a copy, so block's changes only apply once written back; block's
        // return value is ignored.
        val parameters = camera.parameters
        block.invoke(parameters)
        camera.parameters = parameters
    }

    override fun onPictureTaken(data: ByteArray, camera: Camera) {
        checkStatus(CameraStatus.READY) ?: return
        // Pictures arriving outside READY are dropped; otherwise the bytes are handled on
        // cameraThread.
        cameraHandler.post(RunnableInvoker(SocketAction(2, this, data), 1))
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera?) {
        checkStatus(CameraStatus.READY) ?: return
        // Returning the single buffer lets the next frame be delivered; if it is not given back,
        // preview frames stop arriving.
        camera?.addCallbackBuffer(data)
    }

    companion object {
        private val BACK_CAMERA_ID = 0
    }
}

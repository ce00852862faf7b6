/*
 * A foreground service that records the screen to an MP4 file. onStartCommand reads the projection
 * result, video size and start delay from its intent. It then obtains a MediaProjection and
 * prepares a MediaRecorder that writes to a timestamped file in the movies directory. It mirrors
 * the screen onto the recorder's surface through a virtual display and starts recording after the
 * delay. onDestroy releases the display, then the recorder, scans the file and stops the
 * projection. The shared mediaRecordFilePath holds the output path, or is emptied when setup
 * fails.
 */
package io.belvinor.android.box.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import com.google.android.gms.common.api.internal.mediaRecordFilePath
import core.logWithTag
import app.widget.action.ForegroundNotifier
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import screen.getScreenMetrics
import screen.getScreenWidth
import app.explore3.DateFormats

class ScreenRecordService : Service() {
    private var resultCode: Int = 0
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Read-only views of the configured video size; both stay 0 until onStartCommand has read its
     * extras.
     */
    val width: Int get() = videoWidth
    val height: Int get() = videoHeight
    private var resultData: Intent? = null
    private var delayTime: Int = 0
    private var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    var mediaRecorder: MediaRecorder? = null
    private var outputFile: File? = null

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "Service onCreate() is called")
        // onCreate runs before onStartCommand, so the foreground notification is already up when
        // the projection is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundNotifier.startForegroundNotification(this, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            ForegroundNotifier.startForegroundNotification(this, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "Service onDestroy ${mediaRecordFilePath}")
        // The display is released first so it stops drawing into the recorder's surface before the
        // recorder is stopped.
        if (virtualDisplay != null) {
            virtualDisplay!!.release()
            virtualDisplay = null
        }
        if (mediaRecorder != null) {
            // The error listener is cleared first so stop() and reset() cannot call back into a
            // service being destroyed.
            mediaRecorder!!.setOnErrorListener(null)
            // stop() throws if the recorder never started, for example when the service is
            // destroyed before the delay elapsed; runCatching lets reset() and release() still
            // run.
            runCatching { mediaRecorder!!.stop() }
            mediaRecorder!!.reset()
            mediaRecorder!!.release()
            mediaRecorder = null
        }
        MediaScannerConnection.scanFile(this, arrayOf(outputFile.toString()), null, null)
        if (mediaProjection != null) {
            mediaProjection!!.stop()
            mediaProjection = null
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i(TAG, "Service onStartCommand() is called")
        // A missing data extra, a null projection or a prepare failure all end up here and clear
        // the shared path.
        runCatching {
            resultCode = intent.getIntExtra("code", -1);
            resultData = intent.getParcelableExtra<Intent>("data")
            // Without size extras the video is 720 by 1280.
            videoWidth = intent.getIntExtra("width", 720)
            videoHeight = intent.getIntExtra("height", 1280)
            delayTime = intent.getIntExtra("delayTime", 0)

            Log.i(TAG, "Create MediaProjection")
            mediaProjection = (getSystemService(Context.MEDIA_PROJECTION_SERVICE)
                as MediaProjectionManager).getMediaProjection(resultCode, resultData!!)!!

            // The recorder must be prepared before the virtual display is created, because the
            // display renders onto mediaRecorder.surface.
            mediaRecorder = createMediaRecorder()
            virtualDisplay = createVirtualDisplay()

            // delayTime is in milliseconds; with 3000, start() runs three seconds after this call.
            Handler().postDelayed({ mediaRecorder?.start() }, delayTime.toLong())
        }.onFailure {
            mediaRecordFilePath = ""
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, since
        // the projection result cannot be supplied again.
        return START_NOT_STICKY;
    }
    private fun createMediaRecorder(): MediaRecorder {
        Log.i(TAG, "Create MediaRecorder $videoWidth $videoHeight ${getScreenWidth(baseContext)} ${getScreenMetrics(baseContext).heightPixels}")
        val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(this)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }

        val dir = DateFormats.getMoviesDirectory()
        if (!dir.exists()) dir.mkdirs()

        // Produces a name like VID_yyyy-MM-dd-HH-mm-ss-SSS.mp4; the US locale keeps the digits
        // ASCII.
        val file = dir.resolve(
            "VID_" + SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                .format(System.currentTimeMillis()) + ".mp4"
        ).also { outputFile = it }

        // Set before prepare(); a prepare failure below is rethrown, and onStartCommand then
        // clears it.
        mediaRecordFilePath = file.path.orEmpty()

        try {
            mediaRecorder.run {
                // These setters follow MediaRecorder's required order: source, then output format,
                // then encoder and file, all before prepare(); otherwise IllegalStateException is
                // thrown.
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                // 20 Mbit/s at 60 fps.
                setVideoEncodingBitRate(20_000_000)
                setVideoFrameRate(60)
                setOutputFile(outputFile?.path.orEmpty())
                setVideoSize(videoWidth, videoHeight)
                logWithTag { "Create MediaRecorder" }
                prepare()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            // The half-configured recorder is released before rethrowing, so onStartCommand's
            // handler sees the failure without a leaked recorder.
            mediaRecorder.release()
            throw e
        } catch (e: IOException) {
            e.printStackTrace()
            mediaRecorder.release()
            throw e
        }
        return mediaRecorder;
    }

    /**
     * 创建虚拟屏幕
     */
    private fun createVirtualDisplay(): VirtualDisplay {
        Log.i(TAG, "Create VirtualDisplay")
        // The display uses the same size as the recorder's video and the real screen density;
        // AUTO_MIRROR makes it show the default display's content.
        return mediaProjection!!.createVirtualDisplay(
            "ScreenRecordingService",
            videoWidth, videoHeight, getScreenMetrics(this).densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            mediaRecorder!!.surface, null, null
        )!!
    }

    companion object {
        private const val TAG = "ScreenRecordingService"
    }
}

package app.videotrim

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import screen.ScreenMetrics
import utils.dp2px
import utils.logError
import kotlin.math.ceil

object VideoUtils {
    val paddingPx = dp2px(35)
    /**
     * Content width is the screen width minus 35 dp of padding on each side.
     */
    val contentWidth: Int = ScreenMetrics.getScreenWidth() - paddingPx * 2
    // The trimmer limits a screen sets from its launch arguments (VideoTrimFragment): frames across
    // the range, the shortest clip in ms, the longest clip in seconds and the output type.
    var itemsPerRow = 5

    var millisPerSecond = 1000L

    var thumbCount = 5
    @JvmField
    val thumbWidth: Int = contentWidth / thumbCount
    @JvmField
    val thumbHeight: Int = dp2px(50)

    var framePrefix = "gif_frame"

    fun extractFrame(filePath: String): Bitmap? {
        try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(filePath)
                return retriever.frameAtTime
            } finally {
                retriever.release()
            }
        } catch (t: Throwable) {
            t.logError()
        }
        return null
    }

    fun formatDuration(path: String): String {
        val retriever = MediaMetadataRetriever()
        var duration: Long = 0
        try {
            retriever.setDataSource(path)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (iaex: IllegalArgumentException) {
            // 读取失败时长按 0 处理
        } catch (rtex: RuntimeException) {
            // 读取失败时长按 0 处理
        } finally {
            retriever.release()
        }

        // Rounds up to whole seconds, so 1001 ms shows as 2 seconds.
        val durationInSeconds: Long = ceil(duration.toFloat() / 1000.0f).toLong()
        val text = if (durationInSeconds <= 0) {
            "00:00"
        } else {
            val seconds = durationInSeconds.toInt()
            val minutes = seconds / 60
            // Under an hour, a leading "00:" is added only so that the final substring(3) can
            // strip it, giving mm:ss.
            if (minutes < 60) {
                val rest = seconds % 60
                "00:" + padTwoDigits(minutes) + ":" + padTwoDigits(rest)
            } else {
                val hours = minutes / 60
                // Durations of 100 hours or more are capped to a fixed display string.
                if (hours > 99) {
                    "99:59:59"
                } else {
                    val mm = minutes % 60
                    val ss = (durationInSeconds - hours * 3600 - mm * 60).toInt()
                    padTwoDigits(hours) + ":" + padTwoDigits(mm) + ":" + padTwoDigits(ss)
                }
            }
        }
        // Drops the first three characters for durations under an hour; longer durations keep
        // the hours, so 3725 s shows as "01:02:05".
        return if (durationInSeconds < 3600) text.substring(3) else text
    }

    fun padTwoDigits(value: Int): String {
        return if (value >= 0 && value < 10) "0$value" else "" + value
    }
}

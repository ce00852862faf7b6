/*
 * Opens a media file with a MediaExtractor, selects its first video track, and keeps that track's
 * format and duration for decoding. GifEncodeThread reads the extractor, format and duration from
 * here. The companion imageToYuv flattens a decoded Image into one YUV byte array for ImageLoader.
 */
package app.videotrim

import android.content.Context
import android.graphics.ImageFormat
import android.media.Image
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.IOException

class VideoSource constructor(
    val context: Context,
    filePath: String
) {
    private val extractor = MediaExtractor()
    /**
     * Set to each track's format in turn until a video track is found, so with no video track it
     * ends as the last track's format; it stays null when the file can't be opened.
     */
    private var format: MediaFormat? = null
    private var trackIndex = 0
    /**
     * Track duration in microseconds; stays 0 when no video track is found or opening fails.
     */
    private var duration: Long = 0

    init {
        try {
            extractor.setDataSource(filePath)
            for (index in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(index)
                this.format = format
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime!!.startsWith("video/")) {
                    trackIndex = index
                    extractor.selectTrack(trackIndex)

                    duration = format.getLong(MediaFormat.KEY_DURATION)
                    break
                }
            }
        } catch (e: IOException) {
            // An unreadable file is only logged, so construction still succeeds, with a null
            // format.
            e.printStackTrace()
        }
    }

    fun getExtractor(): MediaExtractor {
        // 抽取file中的多媒体数据
        return extractor
    }

    fun getFormat(): MediaFormat? {
        return format
    }

    fun getDurationUs(): Long {
        return duration
    }

    fun getTrackIndex(): Int {
        return trackIndex
    }


    companion object {
        fun imageToYuv(source: VideoSource, image: Image?): ByteArray {
            val crop = image!!.cropRect
            val format = image.format
            val width = crop.width()
            val height = crop.height()
            val planes = image.planes
            // Size follows the format's bits per pixel, which is 12 for YUV_420_888. A 640x480
            // crop therefore needs 460,800 bytes: 307,200 of Y, then 153,600 of interleaved
            // chroma.
            val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)
            val rowData = ByteArray(planes[0].rowStride)
            var channelOffset = 0
            var outputStride = 1
            for (i in planes.indices) {
                // Y is copied densely first. After it, plane 1 (U) fills odd offsets and plane 2
                // (V) fills even ones, giving V then U pairs, the NV21 order.
                when (i) {
                    0 -> {
                        channelOffset = 0
                        outputStride = 1
                    }
                    1 -> {
                        channelOffset = width * height + 1
                        outputStride = 2
                    }
                    2 -> {
                        channelOffset = width * height
                        outputStride = 2
                    }
                }
                val buffer = planes[i].buffer
                val rowStride = planes[i].rowStride
                val pixelStride = planes[i].pixelStride
                // Chroma planes are subsampled by two both ways, so width, height and the crop
                // origin are halved for them.
                val shift = if (i == 0) 0 else 1
                val w = width shr shift
                val h = height shr shift
                buffer.position(rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift))
                for (row in 0 until h) {
                    var length: Int
                    if (pixelStride == 1 && outputStride == 1) {
                        length = w
                        buffer[data, channelOffset, length]
                        channelOffset += length
                    } else {
                        // A strided row is read into rowData up to its last needed sample, and
                        // every pixelStride-th byte is copied out; 320 chroma samples at pixel
                        // stride 2 read 639 bytes.
                        length = (w - 1) * pixelStride + 1
                        buffer[rowData, 0, length]
                        for (col in 0 until w) {
                            data[channelOffset] = rowData[col * pixelStride]
                            channelOffset += outputStride
                        }
                    }
                    // The last row may end before a full rowStride, so the position only moves on
                    // between rows.
                    if (row < h - 1) {
                        buffer.position(buffer.position() + rowStride - length)
                    }
                }
            }
            return data
        }
    }
}

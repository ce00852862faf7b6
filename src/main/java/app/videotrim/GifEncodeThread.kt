/*
 * Decodes a time range of a video on its own thread and saves sampled, cropped frames as PNG files
 * for a GIF. run seeks the extractor near startTime and feeds samples into a MediaCodec decoder
 * that has no output surface. It turns each output Image into a YUV byte array, which ImageLoader
 * makes into a cropped bitmap. About twelve frames per second of the range go to a Gif folder
 * under the temp directory, and the list of save results goes to the callback. Any failure instead
 * releases the decoder and reports the throwable through a new TrimCallback.
 */
package app.videotrim

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import app.explore3.DateFormats
import app.explore3.ImageHelper
import files.FileUtils
import image.loader.ImageLoader
import utils.logError
import java.io.IOException

class GifEncodeThread(
    private val source: VideoSource,
    private val endTime: Long,
    private val startTime: Long,
    private val cropX: Int,
    private val cropY: Int,
    private val cropWidth: Int,
    private val cropHeight: Int,
    private val callback: TrimCallback
) : java.lang.Thread() {
    override fun run() {
        super.run()
        val start = startTime
        val end = endTime
        var decoder: MediaCodec? = null
        try {
            val sourceExtractor = source.getExtractor() ?: throw IllegalStateException("no extractor")
            val mediaFormat = source.getFormat()
            val formatDuration = source.getDurationUs()
            // Despite its name, endUs holds milliseconds: the requested end is clamped to the
            // track duration, which is in microseconds, so end = 8000 with a 5,000,000 us track
            // gives 5000.
            val endUs = if (end * 1000 >= formatDuration) formatDuration / 1000 else end
            val fileNames: MutableList<Any?> = ArrayList()
            val time = System.currentTimeMillis()

            // 跳到开始时间之前的关键帧，解码器从关键帧一直解码到开始帧
            sourceExtractor.seekTo(start * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            val imageLoader = ImageLoader(source.context)
            // 创建一个视频解码器
            val mime = mediaFormat!!.getString(MediaFormat.KEY_MIME)
            try {
                decoder = MediaCodec.createDecoderByType(mime!!)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (decoder == null) {
                throw IllegalStateException("no decoder for " + mime)
            }
            // Requests flexible YUV 420 output so getOutputImage can return each decoded frame as
            // an Image, which is how pixels are read when no surface is configured.
            mediaFormat.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
            )

            val videoWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH)
            val videoHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT)
            decoder.configure(mediaFormat, null, null, 0)
            decoder.start()
            // Each input and output dequeue waits up to half a second for a buffer.
            val TIMEOUT_US = (500 * 1000).toLong()
            val info = MediaCodec.BufferInfo()
            var fps = 12
            // 83 ms between saved frames, because integer division truncates 1000 / 12.
            var intervalTime = 1000L / fps
            var nextThumbTime = start
            var inputDone = false
            while (true) {
                // Feed more data to the decoder.
                // 1: 已送入数据, 0: 暂无输入缓冲, -1: 数据已读完
                var inputState = 0
                val inputBufIndex = if (inputDone) -1 else decoder.dequeueInputBuffer(TIMEOUT_US)
                if (inputBufIndex >= 0) {
                    val inputBuf = decoder.getInputBuffer(inputBufIndex)
                    val sampleTime = sourceExtractor.getSampleTime()
                    val chunkSize = sourceExtractor.readSampleData(inputBuf!!, 0)
                    // advance() returning false marks the last sample. If that read still produced
                    // data, it is queued as a normal sample below, and only an empty read sends
                    // end of stream, after which no more input buffers are requested.
                    if (sourceExtractor.advance()) {
                        decoder.queueInputBuffer(
                            inputBufIndex,
                            0,
                            chunkSize,
                            sampleTime,
                            0
                        )
                        inputState = 1
                    } else if (chunkSize <= 0) {
                        decoder.queueInputBuffer(
                            inputBufIndex,
                            0,
                            0,
                            0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        )
                        inputState = -1
                    } else {
                        decoder.queueInputBuffer(
                            inputBufIndex,
                            0,
                            chunkSize,
                            sampleTime,
                            0
                        )
                        inputState = 1
                    }
                }
                if (inputState == -1) {
                    inputDone = true
                }
                // inputState is -1 only when inputDone was just set, so this holds on every pass
                // and decoder output is polled after each input step.
                if (inputState >= 0 || inputDone) {
                    val decoderStatus = decoder.dequeueOutputBuffer(
                        info,
                        TIMEOUT_US
                    )
                    if (decoderStatus >= 0) {
                        // Converted to milliseconds so it can be compared with start, endUs and
                        // nextThumbTime.
                        val presentationTimeUs = info.presentationTimeUs / 1000
                        if (presentationTimeUs >= start && presentationTimeUs <= endUs) {
                            // Frames are thinned by time, not by count. With start = 1000, the
                            // first frame at or after 1000 ms is saved, then the first at or after
                            // 1083, then 1166, so a 30 fps clip keeps roughly every third frame.
                            if (presentationTimeUs >= nextThumbTime) {
                                val bitmap = imageLoader.decodeFrame(
                                    VideoSource.imageToYuv(source, decoder.getOutputImage(decoderStatus)),
                                    videoWidth,
                                    videoHeight,
                                    cropX * 0.0989677F,
                                    cropY,
                                    cropX,
                                    cropWidth,
                                    cropHeight
                                )
                                val fileName = FileUtils.childFile(
                                    DateFormats.tempDir(),
                                    "Gif"
                                )
                                FileUtils.makeDirs(fileName)
                                DateFormats.prepareDir(fileName)
                                fileNames.add(ImageHelper.saveBitmap(bitmap, FileUtils.childFile(fileName, "GIF_TEMP_" + System.currentTimeMillis() + ".png"), 40))
                                // Percent of the range covered so far, used only for logging;
                                // start 1000, endUs 5000 and nextThumbTime 3000 give 50.
                                val progress = ((nextThumbTime - start) * 100 / (endUs - start)).toInt()
                                Log.d("====================", "p = $progress")
                                nextThumbTime += intervalTime
                            }
                        }
                        // Every output buffer is returned whether or not it was saved, so the
                        // decoder keeps free buffers.
                        decoder.releaseOutputBuffer(decoderStatus, true)

                        // Did we get all the frames we need?
                        if (presentationTimeUs >= endUs || (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            break
                        }
                    }
                }
            }
            val encoderTime = System.currentTimeMillis()
            Log.d("================", "encoder->time = " + (encoderTime - time))
            Log.d("================", "over")

            // The callback gets the saved list before the decoder is stopped and released.
            callback.invoke(fileNames)

            decoder.stop()
            decoder.release()
        } catch (e: Throwable) {
            e.logError()
            decoder?.release()
            // Failures from any step, including a missing decoder, end here. The decoder is
            // released if it was created, and the error goes to a TrimCallback built from 0 and
            // the same trimmerView, not to callback.
            TrimCallback(0, callback.trimmerView).invoke(e)
        }
    }

}

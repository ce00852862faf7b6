/*
 * Maps rects and rewrites VideoInfo according to an integer mode. Mode 2 (PASSTHROUGH) returns the
 * input unchanged. Every other mode goes through one path: it caps the bitrate by a duration
 * budget and the input bitrate, bounds it by frame-rate-scaled limits, and shrinks the size to fit
 * 1920 on the long side and 1080 on the short side.
 */
package media.render

import android.graphics.RectF
import android.util.Size
import kotlin.math.max
import kotlin.math.min
import graphics.ImageLoader

class ResizeStrategy(val mode: Int) : RectMapper, VideoInfoTransform {

    companion object {

        /**
         * FIT and CROP take the same transform path; only mode 2 differs.
         */
        @JvmField val FIT = ResizeStrategy(0)
        @JvmField val CROP = ResizeStrategy(1)
        @JvmField val PASSTHROUGH = ResizeStrategy(2)

    }

    /**
     * Returns the whole unit rect for any sizes and any mode.
     */
    override fun mapRect(inputSize: Size, outputSize: Size): RectF {
        return RectF(0f, 0f, 1f, 1f)
    }

    override fun transform(input: VideoInfo): VideoInfo {

        when (this.mode) {
            2 -> return input
            else -> {

                // A frame rate of zero or less falls back to 30.
                val frameRate = when {
                    input.frameRate > 0 -> input.frameRate
                    else -> 30f
                }
                // At 60 fps the scale is 2, which doubles the bounds below to 4915200 and 8192000.
                // At 30 fps or below it stays 1.
                val scale = max(1f, frameRate / 30f)

                // The duration is divided by 1000 and used as seconds. The smaller of the budget
                // and the input bitrate is then passed to ImageLoader.clamp with the two scaled
                // bounds.
                val bitrate = (input.duration.toFloat() / 1000f).let { seconds ->

                    // limit the bitrate to a fixed size budget over the duration
                    // and to the input bitrate; widened to Long so short clips don't overflow
                    val limit = (75497472L / seconds).toInt().toLong() * 8
                    val target = min(limit, input.bitRate.toLong()).toInt()
                    ImageLoader.clamp(
                        target,
                        (2457600 * scale).toInt(),
                        (4096000 * scale).toInt()
                    )

                }

                // This never upscales. 3840x2160 gives ratios 0.5 and 0.5 and becomes 1920x1080,
                // portrait 1080x1920 gives ratios of 1 and stays unchanged, and 1280x720 also
                // stays as it is.
                val size = Size(input.width, input.height).let {
                    val minSize = min(it.width, it.height)
                    val maxSize = max(it.width, it.height)
                    val ratioX = 1920f / maxSize.toFloat()
                    val ratioY = 1080f / minSize.toFloat()
                    min(1f, min(ratioX, ratioY)).let { scale ->
                        Size(
                            (it.width.toFloat() * scale).toInt(),
                            (it.height.toFloat() * scale).toInt()
                        )
                    }
                }

                // VideoInfo carries no key frame interval, so only size, bitrate and frame rate change.
                return VideoInfo.copyWith(input, size.width, size.height, bitrate, frameRate, 0)

            }
        }

    }

}

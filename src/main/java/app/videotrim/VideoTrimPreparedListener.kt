/*
 * Sets up the trimmer screen once the MediaPlayer has prepared the video: it sizes the VideoView
 * from the video's dimensions, stores the duration in trimmerView.thumbCount and seeks back to the
 * saved position. On the first prepare, detected by rangeSeekBar still being null, it works out
 * the thumbnail count and the initial trim end, adds spacing to the thumbnail list, builds and
 * attaches a RangeSeekBarView, and derives per-thumb and per-pixel ratios. It then queues a
 * background thumbnail extraction whose results come back through trimmerView.addThumb. All state
 * lives on the shared VideoTrimmerView, so later steps read the fields that earlier steps write.
 */
package app.videotrim

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import io.belvinor.android.box.view.videotrim.RangeSeekBarView
import io.belvinor.android.box.view.videotrim.VideoTrimmerView

class VideoTrimPreparedListener(
    val trimmerView: VideoTrimmerView,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        // Nothing is set up unless both the VideoView and its layout params exist.
        if (this.trimmerView.videoView != null) {
            val layoutParams = this.trimmerView.videoView?.layoutParams
            if (layoutParams != null) {
                // frameCount holds the video width, frameWidth the video height
                this.trimmerView.frameCount = mediaPlayer.videoWidth
                this.trimmerView.frameWidth = mediaPlayer.videoHeight
                val width = this.trimmerView.controlBar?.width ?: 0

                this.trimmerView.controlBar?.height
                val videoHeight = this.trimmerView.frameWidth
                val videoWidth = this.trimmerView.frameCount

                // A portrait video keeps its native pixel size. Otherwise the view takes the
                // control bar's width and scales the height by the aspect ratio, so 1920x1080 with
                // a 1080 px bar gives 1080x607. A missing control bar makes the width 0, and so
                // the height 0.
                if (videoHeight > videoWidth) {
                    layoutParams.width = videoWidth
                    layoutParams.height = videoHeight
                } else {
                    layoutParams.width = width
                    layoutParams.height = ((videoHeight.toFloat() / videoWidth) * width).toInt()
                }
                this.trimmerView.videoView?.setLayoutParams(layoutParams)
                val duration = this.trimmerView.videoView?.duration ?: 0
                this.trimmerView.thumbCount = duration
                val currentPosition = this.trimmerView.currentPosition
                this.trimmerView.seekTo(currentPosition)
                val rangeSeekBar = this.trimmerView.rangeSeekBar
                if (rangeSeekBar == null) {
                    this.trimmerView.seekPosition = 0L
                    val videoDuration = this.trimmerView.thumbCount
                    val maxSeconds = VideoUtils.thumbCount
                    // A video longer than VideoUtils.thumbCount seconds gets proportionally more
                    // thumbnails and a trim end capped at that many seconds. With thumbCount 15
                    // and itemsPerRow 10, a 45000 ms video gives maxDuration 30 and trimEndTime
                    // 15000. A shorter or equal video gets itemsPerRow thumbnails and its full
                    // duration.
                    if (videoDuration.toLong() > 1000L * maxSeconds) {
                        this.trimmerView.maxDuration =
                            ((videoDuration * 1.0f / (maxSeconds * 1000.toLong() * 1.0f))
                                    * VideoUtils.itemsPerRow).toInt()
                        Log.d(
                            "VideoTrimmerView",
                            "run: mThumbsTotalCount ${this.trimmerView.maxDuration}"
                        )
                        Log.d("VideoTrimmerView", "run: mDuration ${this.trimmerView.thumbCount}")
                        this.trimmerView.trimEndTime = VideoUtils.thumbCount * 1000.toLong()
                    } else {
                        this.trimmerView.maxDuration = VideoUtils.itemsPerRow
                        this.trimmerView.trimEndTime = videoDuration.toLong()
                    }

                    val addItemDecoration = this.trimmerView.thumbnailList
                    addItemDecoration?.let { view ->
                        view.addItemDecoration(
                            EdgeSpacingDecoration().also {
                                it.spacing = VideoUtils.paddingPx
                                it.count = this.trimmerView.maxDuration
                            }
                        )
                    }

                    val seekBarView = RangeSeekBarView(
                        this.trimmerView.context,
                        this.trimmerView.seekPosition.toLong(),
                        this.trimmerView.trimEndTime.toLong()
                    )
                    this.trimmerView.rangeSeekBar = seekBarView
                    seekBarView.setSelectedMinValue(this.trimmerView.seekPosition.toLong())
                    seekBarView.setSelectedMaxValue(this.trimmerView.trimEndTime.toLong())
                    // These are whole seconds by integer division, so 15500 ms becomes 15.
                    seekBarView.minSeconds = this.trimmerView.seekPosition / 1000.toLong()
                    seekBarView.maxSeconds = this.trimmerView.trimEndTime / 1000.toLong()
                    seekBarView.setMinShootTime(VideoUtils.millisPerSecond.toLong())
                    seekBarView.setNotifyWhileDragging(true)
                    seekBarView.setOnRangeSeekBarChangeListener(this.trimmerView.progressUpdater)
                    this.trimmerView.bottomLayout?.let { view ->
                        view.addView(seekBarView)
                    }

                    val v = this.trimmerView.container
                    if (v != null) {
                        v.setVisibility(if (VideoUtils.framePrefix != "video") View.VISIBLE else View.GONE)
                    }

                    // Spreads the milliseconds past the first window over the thumbnails beyond
                    // itemsPerRow; in the 45000 ms example that is (45000 - 15000) / 20 = 1500.
                    // The zero branch avoids dividing by zero when no extra thumbnails exist.
                    val extraThumbs = this.trimmerView.maxDuration - VideoUtils.itemsPerRow
                    this.trimmerView.thumbOffset = if (extraThumbs > 0) {
                        ((this.trimmerView.thumbCount - 1000.toLong() * VideoUtils.thumbCount).toFloat() / extraThumbs)
                    } else {
                        0.0f
                    }
                    this.trimmerView.pixelsPerMs = this.trimmerView.handleColor * 1.0f / (this.trimmerView.trimEndTime - this.trimmerView.seekPosition)
                }

                val context = this.trimmerView.context
                val videoUri = this.trimmerView.videoUri
                val mThumbsTotalCount = this.trimmerView.maxDuration
                val duration2 = this.trimmerView.thumbCount
                Log.d("VideoTrimmerView", "startShootVideoThumbs: $mThumbsTotalCount  $duration2")
                // Runs on every prepare that gets this far, not only the first, and hands each
                // extracted thumb to trimmerView.addThumb.
                BackgroundExecutor.execute(
                    ThumbExtractTask(context, videoUri, duration2.toLong(), mThumbsTotalCount) { thumb ->
                        trimmerView.addThumb(thumb)
                    }
                )
            }
        }
    }
}

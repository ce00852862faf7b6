/*
 * Links the trimmer view to the trimming pipeline. onRangeSeek turns range seek bar values into
 * absolute left, right and play positions on the VideoTrimmerView and seeks its player. subscribe
 * runs when an Observable built on this controller is subscribed: it crops and scales the source
 * video into a new MP4 and emits the output path. Both methods read and write the view's fields
 * directly, so the controller keeps no state of its own.
 */
package app.videotrim

import android.util.Log
import app.explore3.DateFormats
import io.reactivex.ObservableEmitter
import app.eventhub.EditBuilder
import app.eventhub.EditParams
import files.FileUtils
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import media.extractor.adapter.CameraException
import media.render.ExportSettings
import media.render.FileOutput
import media.render.FileWrapper
import media.render.TrimExecutor
import media.render.Trimmer
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class VideoTrimController(private val trimmerView: VideoTrimmerView) : RangeListener, ObservableOnSubscribe<String?> {

    override fun onRangeSeek(thumb: Int, action: Int, minValue: Long, maxValue: Long) {
        Log.d("VideoTrimmerView", "-----minValue----->>>>>>$minValue")
        Log.d("VideoTrimmerView", "-----maxValue----->>>>>>$maxValue")
        // Seek bar values are relative to the scrolled window, so the scroll offset is added. With
        // min 2000, max 7000 and scroll 10000, left is 12000 and right 17000, and the bar then
        // gets 12 and 17.
        val time = trimmerView.mScrollPos
        trimmerView.mLeftProgressPos = minValue + time
        trimmerView.mPlayPos = trimmerView.mLeftProgressPos
        trimmerView.mRightProgressPos = maxValue + time
        Log.d("VideoTrimmerView", "-----mLeftProgressPos----->>>>>>" + trimmerView.mLeftProgressPos)
        Log.d("VideoTrimmerView", "-----mRightProgressPos----->>>>>>" + trimmerView.mRightProgressPos)
        // Thumb 1 seeks to the new left edge. Thumb 2 seeks to the left edge when action is 1 and
        // to the right edge otherwise. Any other thumb value doesn't seek.
        when (thumb) {
            1 -> trimmerView.seekTo(trimmerView.mLeftProgressPos)
            2 -> {
                trimmerView.seekTo(if (action == 1) trimmerView.mLeftProgressPos else trimmerView.mRightProgressPos)
            }
        }
        if (null != trimmerView.mRangeSeekBarView) {
            trimmerView.mRangeSeekBarView!!.mStartPosition = trimmerView.mLeftProgressPos / 1000
            trimmerView.mRangeSeekBarView!!.mEndPosition = trimmerView.mRightProgressPos / 1000
        }
    }

    @Throws(IOException::class, CameraException::class)
    override fun subscribe(emitter: ObservableEmitter<String?>) {
        val cutArr = trimmerView.mCutView?.cutArr ?: floatArrayOf(0f, 0f, 0f, 0f)
        val left = cutArr[0]
        val top = cutArr[1]
        val right = cutArr[2]
        val bottom =cutArr[3]
        val cutWidth = trimmerView.mCutView?.rectWidth ?: 0
        val cutHeight =trimmerView.mCutView?.rectHeight ?: 0
        // The cut rectangle becomes fractions of the cut view's size so it can be mapped onto the
        // video's real pixels.
        val widthPecent = left / cutWidth
        val heightPercent = top/cutHeight
        val widthRightPecent = right/cutWidth
        val heightRightPercent = bottom/cutHeight

        // As an example, a cut of (100, 50, 500, 350) in an 800x600 view gives fractions 0.125,
        // 0.083, 0.625 and 0.583, so a 1920x1080 video is cropped to 960x540.
        val outPutWidth = trimmerView.mVideoWidth
        val outPutHeight = trimmerView.mVideoHeight
        // 裁剪区域在原视频中的宽高
        var outWidth = ((widthRightPecent - widthPecent) * outPutWidth).toInt()
        var outHeight = ((heightRightPercent - heightPercent) * outPutHeight).toInt()
        val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        // The output goes to a .mp4 in the output directory, named with a timestamp.
        val outpath = FileUtils.childFile(DateFormats.outputDir(), "BoxAudio_" + format.format(System.currentTimeMillis()) + ".mp4")
        val context = trimmerView.context
        //設定object Files存取位置
        val fileInput = File(trimmerView.mSourceUri?.path)
        val input = FileWrapper(fileInput)

        val defaultEditAction: (EditParams) -> Unit = {}
        defaultEditAction.invoke(EditParams())

        // Progress reports from the Trimmer are ignored.
        val onProgress: (Float) -> Unit = {}
        // The edit is a crop to the fractional rectangle, then a scale to the crop's pixel size,
        // so the output keeps the source resolution of the cropped area.
        val editAction: (EditBuilder) -> Unit = { builder ->
            builder.cut(widthPecent, heightPercent, widthRightPecent, heightRightPercent)
            builder.scale(outWidth, outHeight)
        }
        val builder = EditBuilder()
        editAction.invoke(builder)
        val settings = ExportSettings(builder.filters.toList(), builder.outputWidth, builder.outputHeight)
        val output = FileOutput(outpath)
        val trimmer = Trimmer(context, input, output, settings, onProgress)
        // use closes the executor after execute returns or throws. An exception leaves subscribe
        // before the listener and emitter are reached, and Observable.create passes it on as
        // onError.
        TrimExecutor(trimmer).use { it.execute() }

        // The listener hears about the finished file before the path is emitted.
        if (null != trimmerView.mOnTrimVideoListener) {
            trimmerView.mOnTrimVideoListener!!.onFinishedTrimming(outpath.absolutePath)
        }

        // The emitter must be an ObservableEmitter, otherwise this cast throws ClassCastException.
        val store = emitter as ObservableEmitter<Any?>
        store.onNext(outpath.absolutePath) // 流程結束了
        store.onComplete()
    }

}

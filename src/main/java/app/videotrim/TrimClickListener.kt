/*
 * Dispatches the trimmer's button clicks by kind: 0 tears down the trimmer and finishes the
 * activity, 1 starts the export, and any other kind refreshes the view. Export first pauses
 * playback and shows a shared progress dialog, then takes one of two paths. When the frame prefix
 * is "gif_frame", it maps the cut view's crop box onto video pixels, checks the time range and
 * starts a GIF encoding thread. Otherwise it runs a deferred request through ItemClickDispatcher,
 * which is given a kind-0 TrimCallback, and observes the result on the main thread.
 */
package app.videotrim

import android.app.ProgressDialog
import android.view.View
import io.belvinor.android.box.R
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import app.viewbinding.TrimmerBinding
import app.videotrim.ui.VideoTrimFragment
import app.subsidy.widget.ActionDispatcher
import app.actions.ItemClickDispatcher
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mainthread.MainThreadSchedulers as MainScheduler
import helper.ResourceHelper
import reactivesource.DeferredRequest

class TrimClickListener(
	val kind: Int,
	val trimmerView: VideoTrimmerView
) : View.OnClickListener {

	override fun onClick(v: View) {
		val trimmerView = trimmerView
		when (kind) {
			0 -> {
				val trimListener = trimmerView.trimFragment
				if (trimListener != null) {
					val videoTrimFragment = trimListener as VideoTrimFragment
					val trimmerBinding =
						videoTrimFragment.getBinding() as TrimmerBinding
					VideoTrimmerView.cleanUp()
					videoTrimFragment.finishActivity()
				}
				return
			}
			1 -> {
				val videoView = trimmerView.videoView
				videoView?.pause()
				val trimListener = trimmerView.trimFragment
				if (trimListener != null) {
					val videoTrimFragment = trimListener as VideoTrimFragment
					val res = videoTrimFragment.resources
					val string = res.getString(R.string.loading_handle)
					val progressDialog = videoTrimFragment.progressDialog
					// The dialog is created once and then reused; later clicks only reset its
					// message and show it again.
					if (progressDialog == null) {
						videoTrimFragment.progressDialog =
							ProgressDialog.show(videoTrimFragment.rootContext, "", string)
					}
					val progressDialog2 = videoTrimFragment.progressDialog
					progressDialog2?.setMessage(string)
					videoTrimFragment.progressDialog!!.show()
				}

				if (VideoUtils.framePrefix == "gif_frame") {
					val context = trimmerView.mContext
					if (context != null) {
						val cutView = trimmerView.cutView
						// With no cut view, all four edges and both sizes fall back to zero.
						val c = cutView?.getCutArr() ?: floatArrayOf(0f, 0f, 0f, 0f)
						val left = c[0]
						val top = c[1]
						val right = c[2]
						val bottom = c[3]
						val rectWidth = (cutView?.rectWidth ?: 0).toFloat()
						val rectHeight = (cutView?.rectHeight ?: 0).toFloat()

						// Crop rectangle relative to the cut view, then scaled to the video size
						val leftRatio = left / rectWidth
						// Example: edges left 100 and right 300 in a 400-wide cut view give ratios
						// 0.25 and 0.75. On a 1280-wide video, that is x 320 and width 640.
						val topRatio = top / rectHeight
						val rightRatio = right / rectWidth
						val bottomRatio = bottom / rectHeight

						val outWidth = (rightRatio - leftRatio) * trimmerView.videoWidth
						val outHeight = (bottomRatio - topRatio) * trimmerView.videoHeight
						val outX = leftRatio * trimmerView.videoWidth
						val outY = topRatio * trimmerView.videoHeight

						ResourceHelper.execute(null, ActionDispatcher(trimmerView, 23))
						val videoUri = trimmerView.videoUri
						val path = videoUri?.path ?: ""
						val extractor = CountAction(context, path)
						runCatching {
							val startTime = trimmerView.startTime
							val rawEndTime = trimmerView.endTime
							val callback = TrimCallback(1, trimmerView)
							// Validation failures are printed by onFailure, which also dismisses
							// the progress dialog; no callback runs.
							if (startTime > extractor.duration) {
								throw RuntimeException("开始时间不能大于视频时长")
							} else if (rawEndTime <= startTime) {
								throw RuntimeException("开始时间大于结束时间")
							} else {
								val endTime = rawEndTime
								// toInt truncates toward zero, so 639.9 becomes 639.
								val width = outWidth.toInt()
								val height = outHeight.toInt()
								val x = outX.toInt()
								val y = outY.toInt()
								// The argument order is end time before start time, and height
								// before width.
								GifEncodeThread(extractor, endTime, startTime, height, width, x, y, callback).start()
							}
						}.onFailure { error ->
							error.printStackTrace()
							(trimmerView.trimFragment as? VideoTrimFragment)?.progressDialog?.dismiss()
						}
					}
				} else {
					val save = VideoTrimController(trimmerView)
					val requests: Observable<*> = DeferredRequest(save, 3)
					val toast = TrimCallback(0, trimmerView)
					// The map step runs on the IO scheduler together with the request, since
					// observeOn comes after it; only the empty subscribe runs on the main thread.
					requests.map(ItemClickDispatcher(toast, 11))
						.subscribeOn(Schedulers.io())
						.observeOn(MainScheduler.main())
						.subscribe()
				}
				return
			}
			else -> {
				// Any kind other than 0 or 1 refreshes the trimmer.
				VideoTrimmerView.refresh(trimmerView)
				return
			}
		}
	}
}

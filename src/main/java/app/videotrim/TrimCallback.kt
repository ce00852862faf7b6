/*
 * Reports the end of a trim, choosing by kind between a failure path for a Throwable and a success
 * path for a List; both return Unit.
 */
package app.videotrim

import app.viewbinding.TrimmerBinding
import app.videotrim.ui.VideoTrimFragment
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import toast.ToastUtils

class TrimCallback(
	val kind: Int,
	val trimmerView: VideoTrimmerView
) : (Any?) -> Any? {

	override fun invoke(result: Any?): Any? {
		val trimmerView = trimmerView
		when (kind) {
			0 -> {
				val throwable = result as Throwable
				throwable.printStackTrace()
				val trimListener = trimmerView.trimFragment
				if (trimListener != null) {
					val videoTrimFragment = trimListener as VideoTrimFragment
					val trimmerBinding =
						videoTrimFragment.getBinding() as TrimmerBinding
					VideoTrimmerView.cancelAllTasks()
					videoTrimFragment.finishActivity()
				}
				// This toast is shown even when no fragment is attached.
				ToastUtils.show("裁剪失败，请重试")
				return Unit
			}
			else -> {
				val list = result as List<*>
				val trimListener = trimmerView.trimFragment
				if (trimListener != null) {
					val videoTrimFragment = trimListener as VideoTrimFragment
					// Only an attached fragment is touched, so a result that arrives after it is
					// removed leaves the dialog alone and posts nothing.
					if (videoTrimFragment.isAdded) {
						val progressDialog = videoTrimFragment.progressDialog
						if (progressDialog != null && progressDialog.isShowing()) {
							val progressDialog2 = videoTrimFragment.progressDialog
							progressDialog2?.dismiss()
						}
						// The fragment and the list go to the UI thread together as one runnable.
						videoTrimFragment.requireActivity().runOnUiThread(io.sentry.okhttp.OooO00o_2(28, videoTrimFragment, list))
					}
				}
				return Unit
			}
		}
	}
}

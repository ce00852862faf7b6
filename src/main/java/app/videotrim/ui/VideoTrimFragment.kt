/*
 * Hosts the video trimmer screen. The arguments callback reads the item, ids and video path and
 * copies trimming limits into VideoUtils. The binding callback then points the trimmer view at
 * that path with this fragment as its listener, so arguments must be read first or the empty
 * default path is used. A finished trim hands the frame paths to the shared PhotoViewModel and
 * closes the activity. Pause stops playback and destroy cancels the trimmer's tasks.
 */
package app.videotrim.ui

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.alvadex.PhotoViewModel
import app.alvadex.PictureCallbacks
import app.ui.binding.BaseBindingFragment
import app.ui.material.ActivityInfo2
import eventbus.ValueSupplier
import app.language.ui.UiHelpers
import app.videotrim.Observer2
import app.videotrim.VideoUtils
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import app.viewbinding.TrimmerBinding
import io.belvinor.android.box.data.ExploreItemData

internal open class VideoTrimFragment :
    BaseBindingFragment<TrimmerBinding>(), Observer2 {

    private val pageFlow = lazy(ValueSupplier(20)::get)
    /**
     * Set from the arguments and read by the binding callback; empty when the key is absent.
     */
    private var videoFilePath: String = ""
    var progressDialog: ProgressDialog? = null

    final override fun createAltTrackingParams(): (Bundle) -> Unit {
        return object : (Bundle) -> Unit {
            override fun invoke(bundle: Bundle): Unit = with(bundle) {
                item = UiHelpers.readParcelable(
                    this,
                    "<this>",
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                    "widget_data"
                ) as ExploreItemData<*>?
                if (isAdded) {
                    // The helper is only created while the fragment is attached.
                    actionHelper = createHelper()
                }
                anchor = getInt("widget_id", -1)
                position = getInt("id", -1)
                videoFilePath = getString("video_file_path").orEmpty()
                // These values go into VideoUtils' shared fields, so they affect every trimmer
                // that reads them; absent keys give 0 or an empty string.
                VideoUtils.millisPerSecond = getLong("video_trimmer_min_shoot_duration")
                VideoUtils.thumbCount = getInt("video_trimmer_max_shoot_time")
                VideoUtils.framePrefix = getString("video_trimmer_output_type").orEmpty()
                VideoUtils.itemsPerRow = getInt("video_trimmer_max_count_range")
            }
        }
    }

    final override fun createBindingCallback(): (TrimmerBinding) -> Unit = object : (TrimmerBinding) -> Unit {
        override fun invoke(bVal: TrimmerBinding) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, PictureCallbacks(9))
            val trimmer = bVal.trimmer
            // Registering this fragment means the trimmer's result reaches invoke below.
            trimmer.setOnTrimVideoListener(this@VideoTrimFragment)
            val uri = Uri.parse(videoFilePath)
            trimmer.videoUri = uri
            trimmer.videoView?.setVideoURI(uri)
            trimmer.videoView?.requestFocus()
        }
    }

    /**
     * The GIF trimmer's result (OooO00o_2 28, on the UI thread): the saved frame files, in order,
     * become the photos of the shared photo view model that the GIF widget's settings page observes
     * (AlvaDexHandler 0), and the trimmer closes.
     */
    fun invoke(frames: List<*>) {
        val photoViewModel = ActivityInfo2(20).invoke() as PhotoViewModel
        // Every frame must be a String path; any other element makes the cast throw.
        photoViewModel.photos.value = frames.map { it as String }
        finishActivity()
    }

    final override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> TrimmerBinding {
        return VideoTrimBindingInflater
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Called on the class, not on the view, so it cancels the trimmer's class-level tasks when
        // the fragment is destroyed.
        VideoTrimmerView.cancelAllTasks()
    }

    final override fun onPause() {
        super.onPause()
        binding.trimmer.apply {
            pausePlayback()
            // After playback pauses, the view is flagged to restore its state when the fragment
            // returns.
            setRestoreState(true)
        }
    }
}

/*
 * Hosts the slideshow widget editor. The binding comes from AlvaDexSettingBindingInflater, and the
 * callbacks the base class asks for are AlvaDexHandler cases or a DispatchFunction. Photo paths
 * arrive from the saved AlvaDexData row or from the view model's LiveData. Each source updates
 * photoAdapter and photoPaths together before showPhotos rebuilds the preview. The handler's
 * removal and validation cases and SaveWidgetDataCoroutine read photoPaths, so it must match the
 * adapter. openGifTrimmer starts the video trimmer screen inside FragHubActivity.
 */
package app.alvadex

import io.belvinor.android.box.R
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import app.ads.DialogProviderFactory
import app.chart.dispatch.DispatchFunction
import coroutines.CoroutineLauncher
import app.db.migration.WidgetRepository
import app.explore3.DialogFactory
import app.glide.AppRequestManager
import app.explore3.ActivityLauncher
import app.widget.content.PageType
import androidx.core.os.bundleOf
import app.ui.binding.BaseBindingFragment
import app.ui.helpers2.DialogHelper
import app.videotrim.VideoUtils
import app.videotrim.ui.VideoTrimFragment
import app.viewbinding.FragmentAlvaDexSettingBinding
import app.widget.dao.AlvaDexDaoImpl
import app.widget.data.AlvaDexData
import app.widget.edit.WidgetSizeItemBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import io.belvinor.android.box.base.FragHubActivity
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 幻灯片编辑
 */
class AlvaDexSettingFragment : BaseBindingFragment<FragmentAlvaDexSettingBinding>() {

    val photoAdapter = WidgetSizeItemBinder()
    val photoPaths = ArrayList<String>()
    /**
     * Built lazily from DialogProviderFactory(16), and callers cast its value to PhotoViewModel.
     */
    val viewModel: Lazy<Any?> = lazy(DialogProviderFactory(16))

    var widgetType: String = ""
    var widgetFamily: String = ""

    var gifFile: File? = null

    override fun getBindingInflater(): (Any?, Any?, Any?) -> Any? {
        return AlvaDexSettingBindingInflater.INFLATER
    }

    override fun fillTrackingData(): (Any?) -> Any? {
        return DispatchFunction(1)
    }

    override fun createAltTrackingParams(): (Any?) -> Any? {
        return AlvaDexHandler(this, 1)
    }

    override fun defaultPageName(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }

    /**
     * The flag is not forwarded: super always gets true, and the photos are reloaded after it.
     */
    override fun loadData(loadDefault: Boolean) {
        super.loadData(true)
        reloadPhotos()
    }

    override fun createBindingCallback(): (Any?) -> Any? {
        return AlvaDexHandler(this, 0)
    }

    /**
     * Uses Glide through this module's request manager. WebP frames are centre-cropped, both
     * source and transformed data are cached on disk, and the rounded placeholder shows until the
     * image arrives.
     */
    fun loadImage(url: String, imageView: ImageView) {
        (Glide.with(rootContext) as AppRequestManager)
            .loadString(url)
            .applyWebpTransform(WebpDrawableTransformation(CenterCrop()))
            .applyDiskCacheStrategy(DiskCacheStrategy.ALL)
            .applyPlaceholderRes(R.drawable.shape_rounded_10_image_placehold)
            .into(imageView)
    }

    fun reloadPhotos() {
        // creates the view model if it does not exist yet
        viewModel.value as PhotoViewModel
        // With the default position of -1 the query matches no row and the current photoPaths are
        // shown.
        val id = position
        // touches the repository's lazy instance
        WidgetRepository.instance
        // The DAO implementation is cast to reach its database. Its invalidation tracker builds a
        // LiveData that reruns loadById whenever the AlvaDexData table changes, so a later save
        // for the same id redraws the page.
        val alvaDexDao = WidgetRepository.getInstance().appDb.alvaDexDao() as AlvaDexDaoImpl
        // The LiveData is observed, so the photos are shown once the query result arrives.
        alvaDexDao.__db.invalidationTracker
            .createLiveData(arrayOf("AlvaDexData"), false) { alvaDexDao.loadById(id) }
            .observe(this) { result ->
                val alvaDexData = result as AlvaDexData?
                if (alvaDexData != null) {
                    // Same update as the handler's case 2: the adapter and photoPaths receive the
                    // record's paths before drawing.
                    photoAdapter.submitItems(alvaDexData.imagePaths)
                    photoPaths.clear()
                    photoPaths.addAll(alvaDexData.imagePaths)
                    showPhotos(alvaDexData.imagePaths)
                } else {
                    showPhotos(photoPaths)
                }
            }
    }

    /**
     * Rebuilds the preview from scratch. The flipper is emptied, the cover image is reloaded, and
     * one ImageView per path is added in list order.
     */
    fun showPhotos(data: List<String>) {

        (binding.toolbarBar.fourthView as ViewFlipper).removeAllViews()
        val coverImgUrl = item?.config?.previewImg ?: ""
        loadImage(coverImgUrl, binding.toolbarBar.thirdView as ImageView)

        // A Ref holder lets the coroutine below see a dialog assigned inside the if.
        val progressDialog = Ref.ObjectRef<Dialog?>()
        // Only lists of three or more paths show the preview views, open a progress dialog and
        // start flipping. With two paths the dialog holder stays null and nothing flips.
        if (data.size > 2) {
            (binding.toolbarBar.thirdView as ImageView).visibility = View.VISIBLE
            (binding.toolbarBar.secondView as CardView).visibility = View.VISIBLE
            progressDialog.element = DialogFactory.createProgressDialog(rootContext, 7, null)
            // The frames added below then play in turn, at the layout's flip interval.
            (binding.toolbarBar.fourthView as ViewFlipper).startFlipping()
        }
        for (imgUrl in data) {
            //动态添加ImageView到ViewFlipper中
            val imageView = ImageView(rootContext)
            loadImage(imgUrl, imageView)
            (binding.toolbarBar.fourthView as ViewFlipper).addView(imageView)
        }
        // PreviewHideCoroutine receives the dialog holder and the same list, and it is launched
        // only after all frames are added.
        CoroutineLauncher.launch(
            CoroutineLauncher.defaultScope(),
            kotlinx.coroutines.Dispatchers.Main, // it closes the dialog and hides views
            null,
            PreviewHideCoroutine(this, progressDialog, data, null),
            3
        )
    }

    companion object {
        @JvmStatic
        fun openGifTrimmer(fragment: AlvaDexSettingFragment, filePath: String) {
            val context = fragment.rootContext
            VideoUtils.framePrefix
            val bundle =
                bundleOf(*arrayOf(
                        ("video_file_path" to filePath),
                        ("video_trimmer_min_shoot_duration" to 1000L),
                        ("video_trimmer_max_shoot_time" to 5),
                        ("video_trimmer_output_type" to "gif_frame"),
                        ("video_trimmer_max_count_range" to 5)
                    ))
            val intent = Intent(context, FragHubActivity::class.java)
            val extras =
                bundleOf(*arrayOf(("fragment_hub" to VideoTrimFragment::class.java)))
            // putAll merges the trimmer options into the same bundle, so one extras bundle carries
            // both the target fragment and its settings.
            extras.putAll(bundle)

            ActivityLauncher.startWithExtras(intent, extras, intent, context, intent)
        }
    }
}

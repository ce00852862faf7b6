/*
 * Edit page for the watermark photo widget. On each data load it looks up the widget row for the
 * fragment's position through its view model. Only when the position changes does it copy the
 * image path, seed the sign preference and ask for storage permissions.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.explore3.AppPrefs
import app.explore3.PermissionUtils
import app.ui.helpers2.DialogHelper
import app.ui.binding.BaseBindingFragment
import app.viewbinding.ScrollSectionsBinding
import app.widget.data.WatermarkPhotoDBData
import io.belvinor.android.box.R
import java.util.Locale

/**
 * 水印照片小组件的编辑页
 */
class PhotoWidgetFragment : BaseBindingFragment<ScrollSectionsBinding>() {
    
    private val viewModel by viewModels<WatermarkRecordUpdater>()

    private lateinit var widgetInfo: WatermarkPhotoDBData
    lateinit var photoPath: String
    // The row id last loaded (the base's position is the row id to show), as WatermarkPhotoFragment's value.
    var loadedPosition = -1
    init {
        widgetInfo= WatermarkPhotoDBData()
        photoPath= ""
        this.context?.getString(R.string.app_name)
        loadedPosition = -1
    }

    // The page's merged handler: 3 takes the binding, 2 the arguments, 1 the permission result.
    override fun createBindingCallback() = WatermarkSettingClickHandler(this, 3)

    override fun createAltTrackingParams() = WatermarkSettingClickHandler(this, 2)

    /**
     * The init flag is ignored: the base load always runs with true, and then the widget refresh
     * runs.
     */
    override fun loadData(init: Boolean) {
        super.loadData(true)
        refreshWidgetIfChanged()
    }

    fun refreshWidgetIfChanged() {
        // loadedPosition is set before the lookup, so a missing row, or a call made before the
        // binding exists, is not retried until the position changes.
        if (loadedPosition == position) return
        loadedPosition = position
        viewModel.getWidget(position)?.let {
            widgetInfo = it
            if (hasBinding()) {
                photoPath = widgetInfo.imagePath
                // The icon image path is stored under the sign key only when getPref returns an
                // empty string for that key.
                if (AppPrefs.getPref("", "key_water_photo_widget_sign").isEmpty()) {
                    AppPrefs.putPref("key_water_photo_widget_sign", widgetInfo.iconImagePath)
                }
                requestStoragePermissions()
            }
        }
    }

    fun requestStoragePermissions() {
        // Both permission arrays are spread into one request.
        DialogHelper.createFragmentPermissionRequester(this).requestAll(
            *PermissionUtils.getReadMediaPermissions(),
            *PermissionUtils.getWriteStoragePermissions()
        ).subscribe { WatermarkSettingClickHandler(this, 1).invoke(it) }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ScrollSectionsBinding = ScrollSectionsBinding::inflate

    fun buildAuthorCaption(): String {
        // When the context is gone the text becomes "Photo by @null", because Kotlin string
        // concatenation renders null that way.
        return AppPrefs.getPref(
            "Photo by " + "@" + context?.getString(R.string.app_name), "key_water_photo_widget_author"
        )
    }


    companion object {
        /**
         * The device model is uppercased with the default locale before it is passed along with
         * the model key.
         */
        fun loadWaterPhotoModel(): String {
            return AppPrefs.getPref(
                AppPrefs.getPhoneModel().uppercase(
                    Locale.getDefault()), "key_water_photo_model")
        }
    }
}

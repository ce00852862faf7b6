package app.folder.preview

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.util.ArrayList
import app.explore3.DeviceUtils
import app.crop.CropSetup
import app.drasadex.DispatchConsumer
import app.drasadex.UiActionFunction
import kotlinx.coroutines.CoroutineScope
import app.folder.preview.UriClickHandler as CropDoneAction
import app.task.AppSchedulers
import app.task.JobObserver
import app.task.MappedJob

class CropResultListener(
    val context: Context,
    val callback: CircleFolderSettingHandler,
    val config: CoroutineScope,
) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
    }

    // Crops the first picked image and passes the result on to the folder setting.
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result list ends the callback without cropping or notifying the folder setting
        // handler.
        result ?: return
        // Only the first picked item is used; an empty list or a non-LocalMedia first entry stops
        // here.
        val media = result.firstOrNull() as LocalMedia? ?: return
        // Without a real file path there is nothing to crop, so the pick is dropped.
        val path = media.realPath ?: return
        val activity: AppCompatActivity = DeviceUtils.compatActivity(context)
        val cropJob = CropSetup.createCropper(activity, File(path), UiActionFunction(17))
        val action = CropDoneAction(config, callback, 0)
        val consumer = DispatchConsumer(action, 27)
        // The crop job runs with the main scheduler, which also observes its result.
        val scheduler = AppSchedulers.main
        MappedJob(cropJob, scheduler, consumer).start(JobObserver(scheduler))
    }
}

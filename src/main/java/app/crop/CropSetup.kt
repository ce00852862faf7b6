package app.crop

import androidx.fragment.app.FragmentActivity
import app.measurement.CallbackAdapter
import app.crop.task.TaskRef
import app.single.ChainedSingle
import app.single.CombinedSingle
import app.single.ValueSingle
import app.single.operator.CropRequest
import com.yalantis.ucrop.UCrop
import java.io.File

object CropSetup{
    val options = UCrop.Options()

    fun createCropper(
        activity: FragmentActivity,
        source: File,
        cropBuilder: Function1<Any?, Any?>
    ): CropRequest {
        // The source file is emitted, passed through the crop task, then combined with the
        // activity's result callback.
        val sourceSingle = ValueSingle(source, 2)
        val cropTask = TaskRef(false, source, activity, cropBuilder)
        val chained = ChainedSingle(sourceSingle, cropTask, 2)
        val resultSource = CallbackAdapter(activity, 12)
        val combined = CombinedSingle(chained, resultSource)
        // The crop result bundle is mapped to its output URI
        return CropRequest(combined, ResultUriExtractor, 0)
    }
}

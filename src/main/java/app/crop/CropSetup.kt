package app.crop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.measurement.CallbackAdapter
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

object CropSetup{
    val options = UCrop.Options()

    fun createCropper(
        activity: FragmentActivity,
        source: File,
        cropBuilder: Function1<Any?, Any?>
    ): Maybe<Uri> {
        // The source file is emitted, passed through the crop task, then combined with the
        // activity's result callback.
        return Single.just(source)
            .map { file -> cropIntent(activity, file, cropBuilder) }
            .flatMapMaybe { intent -> CallbackAdapter(activity, 12).apply(intent) as Maybe<Bundle> }
            // The crop screen is launched through a fragment transaction, which runs on the main thread.
            .subscribeOn(AndroidSchedulers.mainThread())
            // The crop result bundle is mapped to its output URI
            .map { bundle -> ResultUriExtractor.invoke(bundle) }
    }

    /** The crop screen's intent: source in, a new cache file out, options filled by cropBuilder. */
    private fun cropIntent(activity: FragmentActivity, source: File, cropBuilder: Function1<Any?, Any?>): Intent {
        val output = File(activity.cacheDir, "crop_" + System.currentTimeMillis() + "_" + source.name)
        val cropOptions = UCrop.Options()
        cropBuilder(cropOptions)
        return Intent(activity, UCropActivity::class.java)
            .putExtra(UCrop.EXTRA_INPUT_URI, Uri.fromFile(source))
            .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(output))
            .putExtras(cropOptions.optionBundle)
    }
}

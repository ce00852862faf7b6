package editor

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

// The editor screens and callbacks app.car.AgreeClickListener cases 22-27 work on (those cases are the only callers).

/** Rx Function / BiFunction over a Kotlin function of one or two values. */
class FunctionBridge(val delegate: Any, val kind: Int) : Function<Any, Any>, BiFunction<Any, Any, Any> {
    override fun apply(value: Any): Any = (delegate as (Any?) -> Any?)(value)!!
    override fun apply(first: Any, second: Any): Any = (delegate as (Any?, Any?) -> Any?)(first, second)!!
}

/** The picker that offers gallery or camera for an image. */
class ImageSourcePicker(val context: Context) {
    /** Gets the picked image's path. */
    var onImagePicked: ((String) -> Unit)? = null

    fun hostContext(): Context = context
}

/** The gallery (kind 3) and camera (kind 4) results: the first picked file's path goes to the picker. */
class EditorCallbacks(val picker: ImageSourcePicker, val kind: Int) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val media = result?.firstOrNull() ?: return
        picker.onImagePicked?.invoke(media.realPath ?: media.path)
    }

    override fun onCancel() {}
}

/** The audio-photo edit page. */
class AudioPhotoEditFragment : Fragment() {
    /** Gets the finished import. */
    var onImported: ((Any?) -> Unit)? = null
    /** Gets the import's error. */
    var onImportFailed: ((Any?) -> Unit)? = null

    fun hostContext(): Context = requireContext()
}

/** The import's outcome: kind 0 the result, any other kind the error. */
class ImportResultHandlers(val fragment: AudioPhotoEditFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) fragment.onImported?.invoke(value) else fragment.onImportFailed?.invoke(value)
        return Unit
    }
}

/** An option list's click target: the clicked position. */
class OptionAdapter(var onItemClick: (Int) -> Any? = {})

/** The text edit page: the text it holds and its preview. */
class TextEditFragment : Fragment() {
    var currentText: String = ""
    var preview: TextView? = null

    fun applyText(text: String) {
        preview?.text = text
    }
}

/** The watermark texts stored per widget. */
class WatermarkRepository {
    private val texts = HashMap<Int, String>()

    @Synchronized
    fun saveText(widgetId: Int, text: String) {
        texts[widgetId] = text
    }

    @Synchronized
    fun text(widgetId: Int): String? = texts[widgetId]
}

/** The watermark text page's edit state: the style the text is drawn with. */
class WatermarkEditState(var style: Any? = null)

/** The watermark text page. */
class WatermarkTextFragment : Fragment() {
    var widgetId: Int = 0
    var widgetKey: String? = null
    val editState = WatermarkEditState()
    val repository = lazy { WatermarkRepository() }
    var preview: TextView? = null

    fun applyContent(content: String, style: Any?) {
        editState.style = style
        preview?.text = content
    }
}

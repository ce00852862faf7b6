package results

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Picker result listener that hands the picked file on to [callback]. Reading (as the other
 * single-item pickers in CallbackDispatcher do): only the first picked item counts, and its real
 * path is passed on when it is not empty; a cancel passes nothing. [kind] names the calling site.
 */
class ResultForwarder(val callback: Function1<Any?, Any?>, val kind: Int) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val path = result?.firstOrNull()?.realPath ?: ""
        if (path.isNotEmpty()) {
            callback.invoke(path)
        }
    }

    override fun onCancel() {
    }
}

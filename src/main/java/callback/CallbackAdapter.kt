package callback

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Kind 8: the picture picker's compress listener. Each compressed picture goes back to the picker
 * as (source path, compressed path); a failed one as (source path, null), so the picker keeps the
 * original.
 */
class CallbackAdapter(@JvmField val listener: OnKeyValueResultCallbackListener?, @JvmField val kind: Int) :
    OnNewCompressListener {
    // The picker shows its own progress while the run goes on.
    override fun onStart() {}

    override fun onSuccess(source: String?, compressFile: File?) {
        listener?.onCallback(source, compressFile?.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        listener?.onCallback(source, null)
    }
}

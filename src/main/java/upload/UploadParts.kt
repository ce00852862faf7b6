package upload

import android.app.Dialog
import android.content.Context
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileNotFoundException

/** One file of an import: emits the file when it is there, else fails with FileNotFoundException. */
class UploadSource(val file: File, val path: String, val context: Context) : ObservableOnSubscribe<Any> {
    constructor(file: File, context: Context, path: String) : this(file, path, context)

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        if (file.exists()) {
            emitter.onNext(file)
            emitter.onComplete()
        } else {
            emitter.onError(FileNotFoundException(path))
        }
    }
}

/** Rx Consumer over a Kotlin function. */
class ConsumerBridge(val delegate: (Any?) -> Any?, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        delegate(value)
    }
}

/** The import's error path: hands the error on; the loading dialog is closed by the stream's doFinally. */
class FailureHandlers(val kind: Int, val onFail: (Any?) -> Any?, val dialog: Dialog) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = onFail(error)
}

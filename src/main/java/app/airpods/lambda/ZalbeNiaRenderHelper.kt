package app.airpods.lambda

/**
 * The main-thread task of app/coroutine4/ApkDownloader.kt (kinds other than 0): hands the
 * downloaded [percent] to the progress callback [listener].
 */
class ZalbeNiaRenderHelper(val listener: (Int) -> Unit, val percent: Int) : () -> Any? {
    override fun invoke(): Any? = listener(percent)
}

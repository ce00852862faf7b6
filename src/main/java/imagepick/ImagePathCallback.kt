package imagepick

/**
 * Receives the path of a picked file once WindowUtils.loadPickedImage has loaded it
 * (CallbackDispatcher mode 2, the video picker of AccessoryAction) and hands it to [callback],
 * as the other picker forwarders hand on the picked path. [kind] names the calling site.
 */
class ImagePathCallback(val callback: Function1<Any?, Any?>?, val kind: Int) : (String) -> Unit {

    override fun invoke(path: String) {
        callback?.invoke(path)
    }
}

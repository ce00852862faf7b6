package callbacks

import pickedimage.PickedImageTarget

/**
 * Delivers the path of a picked image, once WindowUtils.loadPickedImage has loaded it, to its
 * [target] (CallbackDispatcher mode 3). [kind] names the calling site.
 */
class ImagePickedTask(val target: PickedImageTarget?, val kind: Int) : (String) -> Unit {

    override fun invoke(path: String) {
        target?.onImagePicked(path)
    }
}

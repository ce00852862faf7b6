package pickedimage

// Reading: where an image picked in the gallery (CallbackDispatcher mode 3) is delivered; CallbackDispatcher only passes it on.
interface PickedImageTarget {
    /** The picked image's path, once it has loaded (callbacks.ImagePickedTask). */
    fun onImagePicked(path: String)
}

package media.extractor.adapter

/** An error raised by the camera or the media pipeline, with an optional reason and cause. */
class CameraException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

package transforms

import android.net.Uri

/**
 * Maps a picker/crop result for the next step of its stream. Kind 29 (PhotoPickResultListener):
 * the cropped image's output Uri becomes the file path the photo editor adds to its preview list
 * (GenerateActionHandler 10 reads a String path).
 */
class ResultTransform(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = (result as Uri).path
}

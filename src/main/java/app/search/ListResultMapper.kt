package app.search

import app.explore3.ImageHelper
import app.explore3.uploadImagePaths

/**
 * A flatMap step that drops the request's result and uploads the photo paths of the [list] it was
 * given, so both of AlbumUserInfoFragment.searchAndSelectUsers's branches hand the same upload
 * results on; [kind] only tells the call sites apart.
 */
class ListResultMapper(@JvmField val kind: Int, @JvmField val list: List<Any?>) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = ImageHelper.uploadImagePaths(list as List<String>)
}

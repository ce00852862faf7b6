/*
 * Mutable holder of five optional values, each null until set; @Keep stops code shrinking from
 * removing or renaming it.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadOpenPhotoLibraryPicker(
    var count: Int? = null,
    var compression: Int? = null,
    var maxSize: Long? = null,
    var images: List<String>? = null,
    var scaleFactor: Float? = null,
)

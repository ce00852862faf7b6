/*
 * Mutable holder of an optional index, photo string and success flag, all null by default.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadSavePhotoData(
    var index: Int? = null,
    var photo: String? = null,
    var isSuccess: Boolean? = null,
)

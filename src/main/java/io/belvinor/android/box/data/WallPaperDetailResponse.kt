/*
 * Wraps one MaterialData payload together with a success flag that defaults to null.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class WallPaperDetailResponse(
    val data: MaterialData,
    val success: Boolean? = null
) {


}

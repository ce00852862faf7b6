/*
 * Carries one page of items plus an untyped key for loading more; data can be reassigned.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
open class ListResponse<T>(
    var data: List<T> = ArrayList(),
    val loadMoreKey: Any? = null
) : SuccessResponse()

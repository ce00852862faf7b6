/*
 * Holds a list of ShiciDetailResponse entries, empty by default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class ShiciQueryResponse(
	val poetry: MutableList<ShiciDetailResponse> = mutableListOf()
)

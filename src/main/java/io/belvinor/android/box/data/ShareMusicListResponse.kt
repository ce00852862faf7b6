/*
 * One page of shared music entries plus a nullable load-more key.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class ShareMusicListResponse(
	val code: String?,
	val data: List<ShareMusicData>?,
	val loadMoreKey: String?,
)

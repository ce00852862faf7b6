/*
 * One Shici entry's text, metadata and three ShiciDetailShangxiResponse sections, all defaulting
 * to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class ShiciDetailResponse(
	val id: String = "",
	val author: String = "",
	val dynasty: String = "",
	val text_content: String = "",
	val title: String = "",
	val background: String = "",
	val shangxi: ShiciDetailShangxiResponse = ShiciDetailShangxiResponse(),
	val yi: ShiciDetailShangxiResponse = ShiciDetailShangxiResponse(),
	val zhu: ShiciDetailShangxiResponse = ShiciDetailShangxiResponse(),
	val type: String = "",
) {
	/**
	 * True only when type equals this exact literal; the empty default gives false.
	 */
	fun typeIsShi() = type == "诗"
}

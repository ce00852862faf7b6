/*
 * Widget id, name, type and family; only id is immutable.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class SimpleWidget(
	val id: String = "",
	var name: String = "",
	var widgetType: String = "",
	var widgetFamily: String = "",
) {
	/**
	 * Case-sensitive match; other families fail both checks.
	 */
	fun isSmallWidget() = widgetFamily == "small"

	fun isMediumWidget() = widgetFamily == "medium"
}

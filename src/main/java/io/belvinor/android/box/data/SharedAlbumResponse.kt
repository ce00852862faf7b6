/*
 * A list of shared album items with unread count and load-more key.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class SharedAlbumResponse(
	val items: MutableList<SharedAlbumItemData> = mutableListOf(),
	val unreadCount: Int = 0,
	val loadMoreKey: Any? = null
) : Response()

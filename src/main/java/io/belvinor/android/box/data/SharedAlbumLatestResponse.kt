/*
 * Holds the latest shared album item, defaulting to an empty item.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class SharedAlbumLatestResponse(
	val item: SharedAlbumItemData = SharedAlbumItemData()
) : Response()

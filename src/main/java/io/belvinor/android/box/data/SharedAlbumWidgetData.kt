/*
 * Wraps the latest shared album response as widget data.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class SharedAlbumWidgetData(
	val data: SharedAlbumLatestResponse = SharedAlbumLatestResponse()
)

/*
 * Wraps a SharedAlbumItemData, exposing it as the read-only data property.
 */
package app.util.format

import io.belvinor.android.box.data.SharedAlbumItemData

class SharedAlbumItemHolder(val data: SharedAlbumItemData)

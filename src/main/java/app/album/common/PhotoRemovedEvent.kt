package app.album.common

import io.belvinor.android.box.data.SharedAlbumItemData

/** Event-bus event: one shared-album item was removed; album pages drop it from their lists. */
class PhotoRemovedEvent(val data: SharedAlbumItemData)

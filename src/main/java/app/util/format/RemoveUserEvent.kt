package app.util.format

import io.belvinor.android.box.data.User

/** Event: [user] was taken off the album's chosen friends (AlbumPublishFragment drops it from the avatar row). */
class RemoveUserEvent(val user: User)

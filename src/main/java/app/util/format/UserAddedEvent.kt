package app.util.format

import io.belvinor.android.box.data.User

/** Event: [user] was added to the album's chosen friends (AlbumPublishFragment shows it in the avatar row). */
class UserAddedEvent(val user: User)

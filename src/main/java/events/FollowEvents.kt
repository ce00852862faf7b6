package events

import io.belvinor.android.box.data.User

/** Posted on the event bus after the user follows [user]. */
class FollowEvent(val user: User?)

/** Posted on the event bus after the user unfollows [user]. */
class UnfollowEvent(val user: User?)

package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * The answer of `/v1/friends/list`: the user's friends, the friend requests still pending, and how
 * many friends the account may have (the search page's default of 10 when the server leaves it out).
 */
@Keep
data class FriendListResponse(
    val friends: List<User> = emptyList(),
    val pendingFriends: List<User> = emptyList(),
    val friendCapacity: Int = 10
)

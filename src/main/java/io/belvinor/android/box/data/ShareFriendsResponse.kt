/*
 * Carries a nullable list of User records and a nullable flag; neither has a default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class ShareFriendsResponse(
        val data: List<User>?,
        val hasNewFriendsRequest: Boolean?
)

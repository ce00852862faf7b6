package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * A user account as the app API returns it and as the distance and share-music widget rows keep
 * it (stored as JSON). Fields the JSON lacks keep their defaults.
 */
@Keep
data class User(
    val id: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val isVip: Boolean = false,
)

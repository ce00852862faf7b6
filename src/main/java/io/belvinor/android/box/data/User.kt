package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.box.data.base.Picture
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The account of a user as the server sends it (`/v1/users/me`, login, friends, publishers) and
 * as it is kept as JSON under `key_user_data`. The field order is the parcel order that
 * [app.links.ParcelCreator] reads for kind 22. Every field has a default, so `User()` is an empty
 * placeholder user.
 */
@Keep
@Parcelize
data class User(
    val id: String = "",
    var nickname: String = "",
    var gender: String = "",
    var bio: String = "",
    var avatar: Picture? = null,
    val inviteCode: String = "",
    var isFriend: Boolean = false,
    val friendCount: Int = 0,
    val phone: String = "",
    val isVip: Boolean = false,
    val isLifeVip: Boolean = false,
    val isSubscriptionVip: Boolean = false,
    val vipExpiredAt: Date? = null,
    val vipRenewAt: Date? = null,
    var isBindPhone: Boolean = false,
    val channel: String = "",
    val isBeta: Boolean? = null,
) : Parcelable {

    /** Same flag as [isFriend], under the name the friend list sets. */
    var friend: Boolean
        @JvmName("getFriendFlag") get() = isFriend
        @JvmName("setFriendFlag") set(value) {
            isFriend = value
        }

    /** Whether this friend may be shown in the share-music friend list, as the friends list sends it. */
    @IgnoredOnParcel
    var canVisible: Boolean? = null

    /** The text put on the clipboard when the invite code is long-pressed. */
    val inviteCodeCopyText: String
        get() = inviteCode
}

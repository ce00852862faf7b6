package sharedalbum

import android.content.Context

/**
 * A user row's display state in the shared-album user list (AccountCenter 22/23): its context, the
 * dark style flag and whether a friend request was already sent. Reading from the call sites.
 */
class UserItemView(
    @JvmField val context: Context,
    @JvmField var darkMode: Boolean,
    @JvmField var isRequested: Boolean,
)

package userlist

import io.belvinor.android.box.data.User

/** What a row of the user list does when it is tapped (HomeDialogHandler's user list hands it to each row). */
fun interface UserListActions {
    fun onUserClick(user: User)
}

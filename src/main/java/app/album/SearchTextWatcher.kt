package app.album

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.parcel4.FragmentAlbumFriendsBinding

/**
 * Watches the search field of the album friends page ([kind] 0). A search replaces the friend
 * list with the user found; once the field is cleared, the search-empty panel is hidden and the
 * friend and pending lists are loaded again.
 */
class SearchTextWatcher(
    val kind: Int,
    val binding: FragmentAlbumFriendsBinding,
    val fragment: FriendSearchFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            binding.laySearchEmpty.visibility = View.GONE
            fragment.loadData(true)
        }
    }
}

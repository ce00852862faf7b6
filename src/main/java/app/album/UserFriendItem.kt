package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import app.page.ActionClickListener
import app.ui.action.Marker
import app.ui.binding.BaseBindingAdapter
import app.viewbinding.ImageTwoTextBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.User

class UserFriendItem : BaseBindingAdapter<User, ImageTwoTextBinding>(), Marker {
    /**
     * Shared singleton inflater; it holds no state, so every item can reuse it.
     */
    override fun getBindingInflater(): ((LayoutInflater, ViewGroup, Boolean) -> ImageTwoTextBinding) = FriendItemBindingInflater
    /** Colours of the dark theme (the page opened from the distance widget). */
    var darkTheme = false
    /** Whether rows react to taps (set for the pending list). */
    var canInteract = false
    override fun update(item: User, helper: SimpleBindingViewHolder<ImageTwoTextBinding>): ActionClickListener {
        // Every bind returns a fresh listener carrying this adapter and the bound user.
        return ActionClickListener(22, this, item)
    }
}

package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** A user row's binding: avatar, nickname, the row frame and the follow button (AccountCenter 22). No layout in res names it. */
class CardHeaderBindingAlt(
    private val rootView: View,
    @JvmField val ivAvatar: ImageView,
    @JvmField val tvNickname: TextView,
    @JvmField val layRoot: View,
    @JvmField val tvFollow: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

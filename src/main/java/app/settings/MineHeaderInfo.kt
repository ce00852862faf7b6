package app.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.user.UserSession
import app.viewbinding.MineSettingsBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.data.User
import com.bumptech.glide.Glide

/**
 * The user part of the Mine page's header (MineClickListener 6 fills it): the text its title shows
 * ([bio]: the signed-in user's nickname, or the sign-in prompt) and [avatarUrl], and the header
 * views that show them. The phone and QR-code slots of the header stand in no layout of this
 * version, so they hold no view and setting them changes nothing.
 */
class MineHeaderInfo(
    val name: HeaderText,
    val bio: CharSequence?,
    val phone: HeaderView,
    qrCodeSlot: HeaderView,
    val avatar: ImageView,
    val avatarUrl: String?,
) {
    /** The QR-code slot; a getter, so the page's null check on it reads the slot as it stands. */
    val qrCode: HeaderView = qrCodeSlot
        get() = field
}

/** A header text slot; [view] is null where the page's layout has no such view. */
class HeaderText(val view: TextView?) {
    var text: CharSequence?
        get() = view?.text
        set(value) {
            view?.text = value
        }
}

/** A header view slot; [view] is null where the page's layout has no such view. */
class HeaderView(val view: View?) {
    var isVisible: Boolean
        get() = view?.visibility == View.VISIBLE
        set(value) {
            view?.visibility = if (value) View.VISIBLE else View.GONE
        }
}

/**
 * The header's user data, read from the signed-in user (UserSession); with nobody signed in, the
 * sign-in prompt and no avatar (the avatar view then shows its default).
 */
fun MineSettingsBinding.fetchMetadata(): MineHeaderInfo {
    val user = UserSession.Instance.session().currentUser
    return MineHeaderInfo(
        name = HeaderText(tvHeaderTitle),
        bio = headerTitle(user),
        phone = HeaderView(null),
        qrCodeSlot = HeaderView(null),
        avatar = ivAvatar,
        avatarUrl = user?.avatar?.picUrl,
    )
}

/** The header's title for [user]: the nickname, or the sign-in prompt when nobody is signed in. */
fun MineSettingsBinding.headerTitle(user: User?): CharSequence =
    user?.nickname?.takeIf { it.isNotEmpty() } ?: root.context.getString(R.string.mine_sign_in)

/** Loads [url] into this view cropped to a circle; [placeholder] shows while loading and for no or a failed url. */
fun ImageView.loadCircle(url: String?, placeholder: Int) {
    if (url.isNullOrEmpty()) {
        setImageResource(placeholder)
        return
    }
    Glide.with(this).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(this)
}

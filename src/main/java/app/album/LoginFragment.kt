/*
 * Login page fragment built on `FormEditBinding`, with `AccountPageHandler` index 0 as its binding
 * callback. It holds state that `LoginClickHandler` reads and writes: the view model, the
 * countdown timer and the `codeSending` flag. Two methods manage the send-code label: one updates
 * it, and one resets it after sending.
 */
package app.album

import android.os.CountDownTimer
import androidx.fragment.app.viewModels
import app.widget.content.PageType
import androidx.core.content.ContextCompat.getColor
import app.ui.binding.BaseBindingFragment
import app.user.UserViewModel
import app.viewbinding.FormEditBinding
import io.belvinor.android.box.R

class LoginFragment : BaseBindingFragment<FormEditBinding>() {

    /**
     * Assigned when a code is sent.
     */
    internal var countDownTimer: CountDownTimer? = null

    internal val viewModel: UserViewModel by viewModels()

    /**
     * Written only by `updateSendCodeButton`.
     */
    internal var codeSending = false

    override fun isSpecialPage(): Boolean = true

    override fun defaultPageName(): PageType = PageType.ALBUM_LOGIN

    override fun createBindingCallback(): Function1<FormEditBinding, *> = AccountPageHandler(this, 0)

    override fun getBindingInflater() = LoginAlbumBindingInflater(3, FormEditBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/viewbinding/FormEditBinding;", 0)

    /**
     * Restores the label text and colour, then calls `updateSendCodeButton(false)`, which may grey
     * the label out again.
     */
    internal fun resetSendCodeButton() {
        binding.labelOne.run {
            text = context.getString(io.belvinor.android.box.R.string.account_send_code)
            setTextColor(getColor(rootContext, R.color.prime_dark))
            isClickable = true

            updateSendCodeButton(false)
        }
    }

    internal fun updateSendCodeButton(sending: Boolean) {
        codeSending = sending
        // The label is clickable only with a non-empty phone input and no send in progress. For
        // example, an empty input after a reset leaves the label grey.
        val state = binding.firstInput.text.toString().isNotEmpty() && !codeSending
        binding.labelOne.run {
            isClickable = state
            setTextColor(getColor(context, if (state) R.color.prime_dark else R.color.text_gray))
        }
    }
}

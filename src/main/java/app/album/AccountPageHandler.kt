package app.album

import androidx.core.widget.doAfterTextChanged
import app.explore3.setClickListenerSafe
import android.content.Intent
import androidx.core.os.bundleOf
import app.user.UserSession
import app.viewbinding.FormEditBinding
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.User

/**
 * LoginFragment's callbacks, selected by index: 0 wires the login form, 1 handles a failed code
 * request, 3 receives the current user once the login is complete.
 */
internal class AccountPageHandler(val fragment: LoginFragment, val index: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                val binding = it as FormEditBinding
                binding.toolbar.setNavigationOnClickListener { fragment.finishActivity() }
                // Typing a phone number re-enables the send button unless a code is on its way.
                binding.firstInput.doAfterTextChanged { fragment.updateSendCodeButton(fragment.codeSending) }
                binding.firstInput.setOnEditorActionListener(SearchEditorActionListener(binding, 1))
                binding.secondInput.setOnEditorActionListener(SearchEditorActionListener(binding, 0))
                binding.labelOne.setClickListenerSafe(LoginClickHandler(binding, fragment, 1))
                binding.labelTwo.setClickListenerSafe(LoginClickHandler(binding, fragment, 2))
                fragment.updateSendCodeButton(false)
            }
            1 -> {
                // The code was not sent: stop the countdown so the button can be used again.
                fragment.countDownTimer?.cancel()
                fragment.countDownTimer = null
                fragment.resetSendCodeButton()
            }
            else -> {
                // The signed-in user is held as the profile page's save holds it (EditProfileLambda
                // 6), then the album opens in place of the login page.
                UserSession.instance.updateUser(it as User)
                UserSession.instance.onPhoneLogin(it)
                val context = fragment.rootContext
                context.startActivity(Intent(context, FragHubActivity::class.java).putExtras(bundleOf("fragment_hub" to AlbumMainFragment::class.java)))
                fragment.finishActivity()
            }
        }
    }
}

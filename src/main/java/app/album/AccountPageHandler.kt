package app.album

import androidx.core.widget.doAfterTextChanged
import app.explore3.setClickListenerSafe
import app.viewbinding.FormEditBinding
import app.user.UserSession
import io.belvinor.android.box.data.User

/**
 * LoginFragment's callbacks, selected by index: 0 wires the login form, 1 handles a failed code
 * request, 3 keeps the current user once the login is complete (the phone login) and closes the page.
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
            3 -> {
                // The signed-in user (GET /v1/users/me) is kept as the phone login, as the profile
                // page does for a new account, and the login page closes.
                UserSession.instance.session.onPhoneLogin(it as User)
                fragment.finishActivity()
            }
            else -> fragment.finishActivity()
        }
    }
}

/*
 * Handles the login screen's outcome and click events, with the behaviour picked by `index`: 0
 * processes a login response, 1 checks the phone number and sends a login code, 2 checks phone and
 * code and then logs in or binds a phone, and any other index submits an invitation code. Each
 * request is subscribed through `LoginConsumer` or `CallbackAdapter`, and the resulting disposable
 * is registered with `fragment.addDisposable`. Branch 2 chains into branch 0 by wrapping a new
 * handler with index 0, so the login response comes back into this class. All branches read and
 * write state on `LoginFragment`: its view model, binding, timer and button state.
 */
package app.album

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import toast.showToast
import app.dispatch.ActionCountDownTimer
import app.explore3.AppPrefs
import app.explore3.composeWithContext
import app.explore3.isPhoneNumber
import app.island.CallbackAdapter
import app.page.ResultHandler
import androidx.core.content.ContextCompat.getColor
import app.user.UserSession
import app.viewbinding.FormEditBinding
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.R

// Login result and click callbacks of LoginFragment, selected by index.
internal class LoginClickHandler(val binding: FormEditBinding,
                                 val fragment: LoginFragment,
                                 val index: Int) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                // The unchecked cast throws `ClassCastException` for anything but a
                // `LoginResponse`. When `success` is false, nothing happens at all.
                val response = it as LoginResponse
                if (response.success) {
                    // An account that needs activation stays on this screen. The form is hidden,
                    // and the footer and activation image are shown in its place.
                    if (response.needActive) {
                        binding.run {
                            contentLayout.visibility = View.GONE
                            footerLayout.visibility = View.VISIBLE
                            iconImage.setImageResource(io.belvinor.android.box.R.drawable.bg_active)
                        }
                    } else {
                        // The profile screen is opened by putting the `AlbumUserInfoFragment`
                        // class under the "fragment_hub" extra for `FragHubActivity`. The current
                        // activity is then finished, so back navigation does not return to login.
                        if (response.needUpdateProfile) {
                            val context = fragment.rootContext
                            context.startActivity(Intent(context, FragHubActivity::class.java).apply {
                                putExtras(bundleOf("fragment_hub" to AlbumUserInfoFragment::class.java))
                            })
                            fragment.finishActivity()
                        } else {
                            // The fetched user is passed to `LoginConsumer` index 2, which casts
                            // its target to `AccountPageHandler`.
                            fragment.viewModel.requestCurrentUser()
                                .composeWithContext(fragment.rootContext)
                                .doOnNext(LoginConsumer(AccountPageHandler(fragment, 3), 2))
                                .subscribe()
                                .let(fragment::addDisposable)
                        }
                    }
                }
            }
            1 -> {
                binding.run {
                    when {
                        // The empty check comes first, so an empty field shows only the "input
                        // phone" toast and never the format-error toast.
                        firstInput.text.toString().isEmpty() -> {
                            showToast(fragment.getString(io.belvinor.android.box.R.string.account_input_phone))
                        }
                        firstInput.text.toString().isPhoneNumber().not() -> {
                            showToast(fragment.getString(io.belvinor.android.box.R.string.account_input_phone_error))
                        }
                        else -> {
                            // This sets `codeSending`, and the next lines grey out and disable
                            // `labelOne` whatever the input holds. This stops a second send while
                            // the countdown runs.
                            fragment.updateSendCodeButton(true)
                            fragment.binding.labelOne.run {
                                isClickable = false
                                setTextColor(getColor(fragment.rootContext, R.color.text_gray))
                            }
                            // The timer is kept on the fragment so that it can be reached after
                            // this click.
                            fragment.countDownTimer = ActionCountDownTimer(fragment, 3).start()

                            // Only errors are routed, through `LoginConsumer` index 0 to
                            // `AccountPageHandler` index 1. Successful emissions are ignored here.
                            fragment.viewModel.sendLoginCode(firstInput.text.toString())
                                .doOnError(LoginConsumer(AccountPageHandler(fragment, 1), 0))
                                .subscribe()
                                .let(fragment::addDisposable)
                        }
                    }
                }
            }
            2 -> {
                binding.run {
                    if (firstInput.text.toString().isEmpty()) {
                        showToast(fragment.getString(io.belvinor.android.box.R.string.account_input_phone))
                    } else if (secondInput.text.toString().isEmpty()) {
                        showToast(fragment.getString(io.belvinor.android.box.R.string.account_input_code))
                    } else {
                        // The return value is discarded.
                        UserSession.instance.current()
                        // Binding is used only when all of these hold: it is a WeChat login, a
                        // session exists, the user is non-null and the user has not bound a phone.
                        // Any other case, such as a null user, falls back to `loginOrRegister`.
                        val request = if (AppPrefs.isWechatLogin && UserSession.isLogin) {
                            val user = UserSession.instance.current().user
                            if (user != null && user.isBindPhone.not()) {
                                fragment.viewModel.bindWechatPhone(firstInput.text.toString(), secondInput.text.toString())
                            } else {
                                fragment.viewModel.loginOrRegister(firstInput.text.toString(), secondInput.text.toString())
                            }
                        } else {
                            fragment.viewModel.loginOrRegister(firstInput.text.toString(), secondInput.text.toString())
                        }
                        // Emissions go through `LoginConsumer` index 1 into a new handler with
                        // index 0, which is the response branch above.
                        request.composeWithContext(fragment.rootContext)
                            .doOnNext(LoginConsumer(LoginClickHandler(binding, fragment, 0), 1))
                            .subscribe()
                            .let(fragment::addDisposable)
                    }
                }
            }
            else -> {
                // This branch handles every index other than 0, 1 and 2.
                if (binding.thirdInput.text.toString().isEmpty()) {
                    showToast(fragment.getString(io.belvinor.android.box.R.string.card_invite_code_hint))
                } else {
                    // The result is passed to `CallbackAdapter` index 29, wrapping
                    // `ResultHandler(fragment, 1)`.
                    fragment.viewModel.enterInvitationCode(binding.thirdInput.text.toString())
                        .composeWithContext(fragment.rootContext)
                        .doOnNext(CallbackAdapter(ResultHandler(fragment, 1), 29))
                        .subscribe()
                        .let(fragment::addDisposable)
                }
            }
        }
    }
}

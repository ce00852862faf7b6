/*
 * Handles the two buttons of the bind-phone dialog, chosen by type. Type 0 validates the phone
 * number and asks the server to send a verification code. Any other type validates both fields and
 * posts the phone number and code to the bind endpoint. Each request is built through HttpFacade
 * with area code 86, its result goes to a BindPhoneResultHandler wrapped in RxMapper, and the
 * subscription is tied to the dialog's lifecycle. No request is made when the dialog has no
 * lifecycle.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.ui.dialog.BindPhoneDialogView
import auth.HttpFacade
import app.bluetooth.ui2.RxMapper
import app.dispatch.ActionCountDownTimer
import toast.ToastUtils
import app.explore3.DeviceUtils
import app.explore3.bindToLifecycle
import app.explore3.withLoading
import util.PhoneValidator
import viewbinding.DialogBinding

// type 0: request a verification code; otherwise: bind the phone number with the entered code
class BindPhoneClickListener(
    val binding: DialogBinding,
    val context: Context,
    val bindPhoneDialogView: BindPhoneDialogView,
    val type: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                val phoneInput = binding.phoneInput as EditText
                // An empty field and a number failing PHONE_PATTERN each get their own toast, and
                // neither sends a request.
                if (phoneInput.text.toString().length == 0) {
                    ToastUtils.show(context.getString(2131888147))
                } else {
                    val text = phoneInput.text.toString()
                    if (!PhoneValidator.PHONE_PATTERN.matcher(text).matches()) {
                        ToastUtils.show(context.getString(2131888148))
                    } else {
                        val codeTextView = bindPhoneDialogView.binding.btnVerifyCode as TextView
                        // The code button is made unclickable and recoloured. The
                        // ActionCountDownTimer, built with the dialog and the value 4, is stored
                        // on the dialog so it stays reachable after this call.
                        codeTextView.isClickable = false
                        val context2 = codeTextView.context
                        codeTextView.setTextColor(ContextCompat.getColor(context2, 2131100115))
                        bindPhoneDialogView.countDownTimer =
                            ActionCountDownTimer(bindPhoneDialogView, 4, 0.toByte()).start()
                        val lifecycle = bindPhoneDialogView.lifecycle
                        if (lifecycle != null) {
                            val text1 = phoneInput.text.toString()
                            val request = HttpFacade.client.newRequest(SuccessResponse::class.java, "/v1/auth/sms/sendVerifyCode")
                            // param takes the value first and the key name second, as in every
                            // call here.
                            request.param(text1, "phoneNumber")
                            request.param("86", "areaCode")
                            val apiRequest = request.build()
                            val callback = BindPhoneResultHandler(bindPhoneDialogView, 0)
                            // This branch attaches RxMapper only as a doOnNext side effect and
                            // subscribes with no handler. The bind branch passes RxMapper to
                            // subscribe directly. The handler gets mode 0 here and mode 1 there.
                            val event = apiRequest.doOnNext(RxMapper(callback, 8)).subscribe()
                            bindToLifecycle(event, lifecycle)
                        }
                    }
                }
            }
            else -> {
                val phoneInput = binding.phoneInput as EditText
                val codeInput = binding.codeInput as EditText
                // The phone field is checked before the code field, so an empty phone is reported
                // even when the code is also empty. The phone format is not checked on this path.
                if (phoneInput.text.toString().length == 0) {
                    ToastUtils.show(context.getString(2131888147))
                } else if (codeInput.text.toString().length == 0) {
                    ToastUtils.show(context.getString(2131888145))
                } else {
                    val lifecycle2 = bindPhoneDialogView.lifecycle
                    if (lifecycle2 != null) {
                        val phone = phoneInput.text.toString()
                        // phoneText holds the verification code, not the phone number.
                        val phoneText = codeInput.text.toString()
                        val req2 = HttpFacade.client.request(LoginResponse::class.java, "/v1/auth/sms/bind")
                        req2.param(phoneText, "verifyCode")
                        req2.param(phone, "phoneNumber")
                        req2.param("86", "areaCode")
                        // Only the bind request passes through DeviceUtils.withLoading with the
                        // context.
                        val apiRequest2 = DeviceUtils.withLoading(req2.build(), context)
                        val callback2 = BindPhoneResultHandler(bindPhoneDialogView, 1)
                        val event2 = apiRequest2.subscribe(RxMapper(callback2, 9))
                        bindToLifecycle(event2, lifecycle2)
                    }
                }
            }
        }
    }
}

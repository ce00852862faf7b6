package app.explore3

import android.content.Context
import io.reactivex.Observable
import util.PhoneValidator

/** The request bound to [context] (DeviceUtils.composeWithContext) as a call on the request. */
fun <T> Observable<T>.composeWithContext(context: Context): Observable<T> =
    DeviceUtils.composeWithContext(this, context)

/** Whether the text is a mainland mobile number (PhoneValidator's pattern, as the bind-phone dialog checks it). */
fun String.isPhoneNumber(): Boolean = PhoneValidator.PHONE_PATTERN.matcher(this).matches()

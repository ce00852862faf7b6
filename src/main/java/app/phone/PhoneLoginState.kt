package app.phone

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The phone-login state of the current session, as LoginResultHandler updates it after a login
 * whose user has a bound phone (next to the "key_user_phone_is_login" pref). Null until the first
 * update; observers collect [state].
 */
object PhoneLoginState {
    private val current = MutableStateFlow<Boolean?>(null)

    val state: StateFlow<Boolean?> get() = current

    @JvmStatic
    fun update(value: Boolean) {
        current.value = value
    }
}

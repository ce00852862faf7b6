package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * isSignUp alone is nullable; the other flags default to false and user defaults to User().
 */
@Keep
class LoginResponse(
    val isSignUp: Boolean? = false,
    val needActive: Boolean = false,
    val user: User = User(),
    val needUpdateProfile: Boolean = false
) : Response()

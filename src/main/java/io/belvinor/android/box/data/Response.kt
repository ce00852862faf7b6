/*
 * Base server reply with code, success flag and message; the derived properties compare the code
 * against fixed, case-sensitive values.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
open class Response(val code: String = "", val success: Boolean = false, val message: String = "") {
    val isNoFriend
        get() = code == "NO_FRIEND"

    val isNoPhotos
        get() = code == "NO_PHOTOS"
}

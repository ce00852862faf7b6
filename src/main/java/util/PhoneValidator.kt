package util

import java.util.regex.Pattern

/** Checks the phone numbers the bind-phone dialog sends (area code 86). */
object PhoneValidator {

    /** A mainland China mobile number: 11 digits starting with 1 and then 3-9. */
    @JvmField
    val PHONE_PATTERN: Pattern = Pattern.compile("^1[3-9]\\d{9}$")
}

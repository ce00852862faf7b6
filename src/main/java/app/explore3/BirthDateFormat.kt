@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.explore3

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The day format the user's birth date is stored in ("key_user_birth_time"), e.g. "2000-01-01".
 */
val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

/*
 * Login error payload: a code, plus an optional extra carrying a cancellation token and deadline;
 * isCancel is true only for an exact, case-sensitive code match.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep
import java.util.Date

@Keep
class AccountLoginErrorResponse(
  val code: String = "",
  var extra: Extra? = null
) {

  @Keep
  class Extra(
    var abortCancellationToken: String? = null,
    var cancellationDeadline: Date? = null
  )

  val isCancel: Boolean
    get() = code == "ABORT_CANCEL"
}

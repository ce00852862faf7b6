/*
 * Carries a payment status string, empty by default, that callers compare with the four status
 * constants below.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class PayStatusResponse(val status: String = "") : Response() {
    companion object {
        const val COMPLETE_STATUS = "complete"
        const val CLOSED_STATUS = "closed"
        const val REFUNDED_STATUS = "refunded"
        const val PENDING_STATUS = "pending"
    }
}

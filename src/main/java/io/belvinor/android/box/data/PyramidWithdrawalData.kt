/*
 * Carries one withdrawal result; its flags compare the status string exactly and case-sensitively.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class PyramidWithdrawalData(
    val withdrawAmount: Double,
    val withdrawMessage: String,
    val withdrawStatus: String
) {
    val isSuccess get() = withdrawStatus == "SUCCESS"
    val isInProgress get() = withdrawStatus == "IN_PROGRESS"
    /**
     * PENDING counts as failure, and any unknown status leaves all three flags false.
     */
    val isFail get() = withdrawStatus == "FAILURE" || withdrawStatus == "PENDING"
}

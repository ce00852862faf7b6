/*
 * Applies the results of two requests to LiveData held by an IncomeViewModel, chosen by kind. Kind
 * 0 turns a withdrawal response into a WithdrawState and sometimes a new title, while kind 1
 * stores the financial record and its amount. Because it uses setValue, it must run on the main
 * thread.
 */
package app.box.compose

import androidx.lifecycle.MutableLiveData
import io.belvinor.android.box.data.PyramidFinancialData
import io.belvinor.android.box.data.PyramidWithdrawalDataResponse

class WithdrawResultHandler(
    val owner: IncomeViewModel,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Applies the withdrawal result to the income title and the withdraw status.
                val incomeTitle = owner.incomeTitle
                val withdrawStatus: MutableLiveData<WithdrawState> = owner.withdrawStatus
                val response = p1 as PyramidWithdrawalDataResponse
                // Success needs both response.success and a data.isFail of false. An in-progress
                // success sets the title, a plain success leaves the title unchanged, and a
                // failure always sets it.
                if (response.success && !response.data.isFail) {
                    if (response.data.isInProgress) {
                        incomeTitle.value = response.data.withdrawMessage
                        withdrawStatus.setValue(WithdrawState.IN_PROGRESS)
                    } else {
                        withdrawStatus.setValue(WithdrawState.WITHDRAW_SUCCESS)
                    }
                } else {
                    incomeTitle.value = response.data.withdrawMessage
                    withdrawStatus.setValue(WithdrawState.WITHDRAW_FAILED)
                }
            }
            else -> { // 1
                // Stores the financial data and its drawable amount divided by 100.
                val data = p1 as PyramidFinancialData
                owner.incomeRecord.value = data
                val incomeAmount = owner.incomeAmount
                // Divides by 100.0, so 12345 becomes 123.45.
                val drawable = data.drawableAmount / 100.0
                incomeAmount.value = drawable
            }
        }
        return Unit
    }
}

package app.box.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.PyramidFinancialData

/**
 * State of the pyramid income / withdraw screen, filled by WithdrawResultHandler: kind 0 writes the
 * withdrawal outcome (status and the server's message as title), kind 1 the income record and the
 * amount that can be withdrawn (in yuan).
 */
class IncomeViewModel : ViewModel() {
    /** Title shown over the result: the server's withdraw message after a failed or pending withdrawal. */
    val incomeTitle = MutableLiveData<String>()

    /** Outcome of the last withdrawal request; null while none was sent. */
    val withdrawStatus = MutableLiveData<WithdrawState>()

    /** Last income figures loaded for the user. */
    val incomeRecord = MutableLiveData<PyramidFinancialData>()

    /** Amount that can be withdrawn now, in yuan (drawableAmount / 100). */
    val incomeAmount = MutableLiveData<Double>()
}

/** Outcome of a withdrawal request as PyramidWithdrawalData reports it. */
enum class WithdrawState {
    IN_PROGRESS,
    WITHDRAW_SUCCESS,
    WITHDRAW_FAILED,
}

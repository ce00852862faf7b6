package app.bluetooth.popup

import app.bluetooth.ui.DialogDismissAction
import app.language.ui.ActionDispatcher
import auth.HttpFacade
import ext.awaitResultAsKotlin
import io.belvinor.android.box.data.BluetoothPopupImportResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BluetoothPopupRedeemJob(
    private val key: String,
    private val viewModel: BluetoothHeadsetViewModel,
    private val dao: ActionDispatcher,
    private val dismissAction: DialogDismissAction,
) {
    suspend operator fun invoke() {
        // Failures are wrapped in the result rather than thrown, so the continuation always runs
        // and handles both outcomes.
        val result = runCatching {
            HttpFacade.postRequest(
                path = "/v1/widgets/bluetooth-popup/redeem",
                dataClz = BluetoothPopupImportResponse::class
            )
                .addParam(key, "key")
                .addParam("DIRECT", "ref")
                .dataObservable().awaitResultAsKotlin(4)
        }
        // the result is handled on the main thread
        withContext(Dispatchers.Main) {
            // Runs on the main thread because the continuation works with view-model state and the
            // dialog dismiss action.
            // The continuation tells a failure by its type: the exception goes in place of the
            // response (a boxed kotlin.Result cannot be handed to Java unboxed).
            val outcome: Any? = result.getOrElse { it }
            (PopupImportContinuation(outcome, viewModel, dao, dismissAction, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }

}

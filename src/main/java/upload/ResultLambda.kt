package upload

import app.db.migration.WidgetRepository
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.ui.vip.widget.TrialVipDialogView
import java.io.File

/**
 * The results of app.charging.ActionLambda's requests (its cases are the only callers).
 * Kind 0 (case 17, AudioLoader's upload): the uploaded address is the first pair's second, kept
 * for [second] (the local file) in the upload cache and handed to the [first] callback, as
 * app.explore.UploadViewModel.uploadFile does. Kind 22 (case 20, the VIP redeem of [second], a
 * TrialVipDialogView, in the [first] context): a successful response runs the dialog's success
 * listener.
 */
class ResultLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val pair = (value as List<*>?)?.getOrNull(0) as Pair<*, *>?
                val address = pair?.second?.toString().orEmpty()
                if (address.isNotEmpty()) WidgetRepository.getInstance().saveUploadMsg(second as File, address)
                (first as (Any?) -> Any?).invoke(address)
            }
            else -> {
                if ((value as SuccessResponse).success) {
                    (second as TrialVipDialogView).onSuccessListener.invoke()
                }
            }
        }
        return Unit
    }
}

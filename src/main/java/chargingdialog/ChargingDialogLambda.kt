package chargingdialog

import android.content.Context

/** The charging dialog's answer: true opens the charging animation, false skips it (each with the context). */
class ChargingDialogLambda(
    private val context: Context,
    private val openCharging: (Any?) -> Any?,
    private val skipFinish: (Any?) -> Any?,
    private val kind: Int
) : (Boolean) -> Any? {
    override fun invoke(open: Boolean): Any? = if (open) openCharging(context) else skipFinish(context)
}

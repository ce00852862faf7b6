package charging

import android.content.Context
import chargingguide.GuideSetting

/** The charging use confirmed: runs [setUse]. */
class ChargingLambda(val context: Context, val setting: GuideSetting, private val kind: Int, private val setUse: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = setUse()
}

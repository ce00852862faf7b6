package common

import android.util.Log

/** The confirm of BillingUtils kind 3's dialog for an app ([name], [packageName]): logs the confirmed app. */
class StringLambda(private val name: String, private val packageName: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Log.d("StringLambda", "$name $packageName")
}

/*
 * Context wrapper that logs every checkSelfPermission and getSystemService call under a tag made
 * of a fixed prefix and logTag in brackets. It then returns the base context's result unchanged.
 */
package app.explore3

import android.content.Context
import android.content.ContextWrapper
import app.ui.helpers.concatThree
import app.util2.ResourceHelper

class LoggingContextWrapper(base: Context, private val logTag: String) : ContextWrapper(base) {
    override fun checkSelfPermission(permission: String): Int {
        // The supplier gets 2 for permissions and 1 for services.
        ResourceHelper.logWithTag(concatThree("CondomLogger[", logTag, "]"), LogMessageSupplier(permission, 2))
        return super.checkSelfPermission(permission)
    }

    override fun getSystemService(name: String): Any? {
        ResourceHelper.logWithTag(concatThree("CondomLogger[", logTag, "]"), LogMessageSupplier(name, 1))
        return super.getSystemService(name)
    }
}

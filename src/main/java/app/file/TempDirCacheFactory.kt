/*
 * Builds a BillingContext backed by a DiskStore rooted at the JVM temp directory, or "." when that
 * property is unset. The directory is created if absent, and IOException is thrown if creation
 * fails or the path exists but is not a directory. A PurchaseManager is then given the path Symbol
 * as target and FileNameReverser as namer.
 */
package app.file

import app.billing.Symbol
import app.explore3.BillingContext
import app.purchase.PurchaseManager
import app.storage.DiskStore
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda

object TempDirCacheFactory : Lambda<BillingContext>(0), Function0<BillingContext> {
    override fun invoke(): BillingContext {
        val property = System.getProperty("java.io.tmpdir", ".")
        val diskPath = Symbol(3).apply {
            path = property
        }

        val file = File(property)

        if (!file.exists()) {
            if (!file.mkdirs()) throw IOException("mkdir failed")
        } else {
            if (!file.isDirectory) throw IOException("does not mkdir")
        }

        val symbolRepository = PurchaseManager(20).apply {
            target = diskPath
            namer = FileNameReverser
        }

        return BillingContext(DiskStore(symbolRepository))
    }
}

package app.explore3

import java.io.File
import java.security.MessageDigest

/**
 * Device and file helpers shared by the widget code.
 */
object DeviceUtils {
    /** True on Xiaomi's MIUI, which reports its UI version in a system property. */
    @JvmStatic
    fun isMiuiUi(): Boolean = runCatching {
        Runtime.getRuntime().exec("getprop ro.miui.ui.version.name").inputStream.bufferedReader().use {
            it.readText().trim()
        }
    }.getOrNull().orEmpty().isNotEmpty()

    /** The MD5 digest of the file's bytes as lower-case hex. */
    @JvmStatic
    fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

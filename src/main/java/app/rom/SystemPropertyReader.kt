/*
 * Reads system properties by running getprop and returns an empty string on any failure. romType
 * runs detection once, on first access.
 */
package app.rom

val romType: RomType by lazy(RomTypeDetector.detector)

fun getSystemProperty(propName: String): String {
    return runCatching {
        Runtime.getRuntime().exec("getprop $propName").inputStream.bufferedReader().use {
            it.readText().trim()
        }
    }.getOrNull().orEmpty()
}

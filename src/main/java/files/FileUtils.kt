package files

import java.io.File

/** Paths under the app's directories: a child of a folder, and making sure a folder exists. */
object FileUtils {

    /** The file or folder named [name] inside [dir]; nothing is created. */
    @JvmStatic
    fun resolveChild(dir: File, name: String): File = File(dir, name)

    @JvmStatic
    fun childFile(dir: File, name: String): File = resolveChild(dir, name)

    @JvmStatic
    fun child(dir: File, name: String): File = resolveChild(dir, name)

    @JvmStatic
    fun resolve(dir: File, name: String): File = resolveChild(dir, name)

    @JvmStatic
    fun resolvePath(dir: File, name: String): File = resolveChild(dir, name)

    @JvmStatic
    fun resolveTarget(dir: File, name: String): File = resolveChild(dir, name)

    @JvmStatic
    fun createFile(dir: File, name: String): File = resolveChild(dir, name)

    /** Creates the folder and its parents when it does not exist yet; returns it. */
    @JvmStatic
    fun ensureDirectory(dir: File): File {
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun mkdirsIfNeeded(dir: File): File = ensureDirectory(dir)

    @JvmStatic
    fun makeDirs(dir: File): File = ensureDirectory(dir)

    @JvmStatic
    fun createDir(dir: File): File = ensureDirectory(dir)

    @JvmStatic
    fun ensureDir(dir: File): File = ensureDirectory(dir)
}

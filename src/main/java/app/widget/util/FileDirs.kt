package app.widget.util

import files.FileUtils
import java.io.File

/** Creates this folder and its parents when it does not exist yet; returns it. */
fun File.mkdirsIfNeeded(): File = FileUtils.ensureDirectory(this)

// Stand-in for Luban's (top.zibin:Luban, not served by the registry) result listener of one
// compression run: start, the compressed file of a source, or the failure of a source.
package top.zibin.luban

import java.io.File

interface OnNewCompressListener {
    fun onStart()

    fun onSuccess(source: String?, compressFile: File?)

    fun onError(source: String?, e: Throwable?)
}

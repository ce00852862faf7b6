package app.cache

import java.io.File

/** On-disk cache entry. Reported as loaded only when it is raw. */
data class CacheFile(val file: File, val isRaw: Boolean) : StatusSource {
    /**
     * Non-raw cache files report not loaded even though the file exists.
     */
    override val isLoaded = isRaw
    override val result = file

    override fun toString(): String = "Cache(file=$file, isRaw=$isRaw)"
}

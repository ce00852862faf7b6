/*
 * A predicate that reads a MediaFormat's "mime" string and checks its prefix to pick audio or
 * video tracks; AUDIO and VIDEO are ready-made instances.
 */
package media

import android.media.MediaFormat

class MediaTypeFilter(
    // 0 matches audio tracks, any other value video tracks
    val lambda: Int,
) : (MediaFormat) -> Boolean {
    /**
     * A missing "mime" key becomes an empty string, which matches neither prefix, so the result is
     * false.
     */
    override fun invoke(value: MediaFormat): Boolean =
        (value.getString("mime") ?: "").let { mime ->
            when (lambda) {
                0 -> mime.startsWith("audio/")
                else -> mime.startsWith("video/")
            }
        }

    companion object {
        val AUDIO = MediaTypeFilter(0)

        val VIDEO = MediaTypeFilter(1)
    }
}

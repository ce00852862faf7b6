/*
 * Builds a debug string each time it is invoked. Type 0 gives the init form, and any other type
 * gives a countdown form with the time and two flags.
 */
package lyric

import io.belvinor.android.box.view.MusicLyricView

class LyricDebugTextSupplier(
    private val lyricView: MusicLyricView,
    private val currentLine: String,
    private val nextLine: String,
    private val lastLine: String,
    private val type: Int
) : Function0<String> {

    override fun invoke(): String {
        return when (type) {
            0 -> "initText currentLine:${lyricView.lyricText}   $currentLine $nextLine $lastLine"
            else -> {
                val time = lyricView.lyricTimeMillis
                // isLast is true when the next and current lines differ, and isFirst is true when
                // the last and current lines match.
                val isLast = nextLine != currentLine
                val isFirst = lastLine == currentLine
                "MusicLyricView createLyricCountDown2 $time $currentLine  $nextLine $lastLine $isLast $isFirst"
            }
        }
    }
}

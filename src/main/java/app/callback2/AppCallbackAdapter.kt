package app.callback2

import lyric.LyricLine
import java.util.TreeMap

/**
 * Callback object shared by several callers, told apart by [mode]. In mode 7 it is the parsed
 * lyric of a song (built by [CallbackDispatcher.loadLyrics]): [delegate] holds the LRC lines by
 * their index in file order, and [labelForValue] gives the line playing at a moment.
 */
class AppCallbackAdapter(@JvmField val target: Any?, @JvmField val mode: Int) {

    constructor(mode: Int) : this(null, mode)

    /** The lyric lines, keyed 0, 1, 2 ... in the order of the file. */
    @JvmField
    var delegate: TreeMap<Int, LyricLine> = TreeMap()

    // CallbackDispatcher fills the parsed lines under this name.
    var lines: TreeMap<Int, LyricLine>
        get() = delegate
        set(value) {
            delegate = value
        }

    /**
     * The text of the line that plays at [time] ms: the last line whose time stamp is not after
     * it. Before the first line, and without lines, there is none.
     */
    fun labelForValue(time: Long): String? {
        var label: String? = null
        for (line in delegate.values) {
            if (line.timestamp > time) break
            label = line.name
        }
        return label
    }
}

/** The lyric data CallbackDispatcher builds in mode 7 of this class. */
typealias LyricData = AppCallbackAdapter

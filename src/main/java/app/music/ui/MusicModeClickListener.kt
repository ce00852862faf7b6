/*
 * Maps a click to a mode string for WidgetPreviewHandler: type 0 sends MUSIC_NORMAL, and any other
 * type sends MUSIC_IPOD.
 */
package app.music.ui

import android.view.View

class MusicModeClickListener(
    private val helper: WidgetPreviewHandler,
    private val type: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (type) {
            0 -> helper.invoke("MUSIC_NORMAL")
            else -> helper.invoke("MUSIC_IPOD")
        }
    }
}

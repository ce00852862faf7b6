/*
 * Toggles parts of the film-music play-detail screen on a click, with the kind fixed at
 * construction choosing one of three actions: the control blur overlay, switching to the music
 * view with a trial flag stored, or lyric mode.
 */
package app.music.ui

import app.explore3.AppPrefs
import io.belvinor.android.box.databinding.FragmentFilmMusicPlayDetailBinding
import io.belvinor.android.box.R

class ClickListener(
    @JvmField val fragment: FilmMusicFragment,
    @JvmField val holder: FragmentFilmMusicPlayDetailBinding,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Secondary constructor fixes kind 2, the lyric-mode toggle.
     */
    constructor(holder: FragmentFilmMusicPlayDetailBinding, fragment: FilmMusicFragment) : this(
        fragment,
        holder,
        2
    )

    override fun invoke(view: Any?): Any? {
        var isVisible = false
        when (kind) {
            0 -> {
                if (!fragment.isEmptyState) {
                    val controlBlurView = holder.controlBlurView
                    // Visibility 0 is VISIBLE and 8 is GONE, so a shown overlay is hidden and a
                    // hidden one is shown; nothing changes while the fragment is in its empty
                    // state.
                    if (controlBlurView.visibility == 0) {
                        isVisible = true
                    }
                    controlBlurView.visibility = if (isVisible) 8 else 0
                }
                return Unit
            }
            1 -> {
                fragment.needsUpdate = true
                fragment.showMusicOrEmpty(holder)
                AppPrefs.putPref("key_music_detail_page_is_local_trialing", true)
                return Unit
            }
            else -> {
                // Lyric mode shows lrcView and hides the top time, and the opposite applies when
                // it is off; the next-button icon follows the same flag.
                holder.lrcView.alpha = 1.0f
                fragment.isLyricMode = !fragment.isLyricMode
                holder.lrcView.visibility = if (fragment.isLyricMode) 0 else 8
                holder.tvTopTime.visibility = if (fragment.isLyricMode) 8 else 0
                holder.ivNext.setImageResource(if (fragment.isLyricMode) R.drawable.step_forward_ipod_style else R.drawable.step_forward)
                return Unit
            }
        }
    }
}

/*
 * Inflates the play-detail layout and wraps the view in its generated binding, in the form of an
 * (inflater, parent, attach) function, so the object itself serves as a binding factory.
 */
package app.music.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.FragmentFilmMusicPlayDetailBinding

object PlayDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilmMusicPlayDetailBinding {

    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        boolean: Boolean
    ): FragmentFilmMusicPlayDetailBinding {

        val resource = R.layout.fragment_film_music_play_detail
        // Always inflates without attaching, then adds the view itself when attach is true; in
        // that case a null parent throws.
        return FragmentFilmMusicPlayDetailBinding.bind(inflater.inflate(resource, viewGroup, false).also { if (boolean) viewGroup!!.addView(it) })
    }
}

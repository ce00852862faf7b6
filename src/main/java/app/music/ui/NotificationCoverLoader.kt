package app.music.ui

import android.net.Uri
import androidx.core.net.toFile
import androidx.palette.graphics.Palette
import app.common.ResourceHelper
import app.explore3.AppPrefs
import app.explore3.ImageUtils
import io.belvinor.android.box.databinding.FragmentFilmMusicPlayDetailBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay

suspend fun loadNotificationCover(initial: Boolean, updated: Boolean, frag: FilmMusicFragment, binding: FragmentFilmMusicPlayDetailBinding): Unit {
    try {
        // Nothing happens unless this is the initial load or an update arrived.
        if (!initial && !updated) return
        if (!initial) {
            // Updates wait 800 ms before reading the name; the initial load reads at once.
            delay(800)
        }
        val name = frag.notificationMusicName
        frag.timeCache = name
        // Reuse the cached image path when the title is unchanged, else fall back to the stored preference
        frag.notificationImagePath = if (frag.titleCache == name && frag.subtitleCache.length > 0) {
            frag.subtitleCache
        } else {
            AppPrefs.getPref("", "key_notification_music_image_path") as String
        }
        ResourceHelper.execute(null) { frag.timelineFrom() }
        var bitmap = frag.notificationImagePath
        // Paths starting with "http" and "content" URIs load through Glide, and
        // anything else is treated as a file path.
        val result = if (bitmap.startsWith("http")) {
            Glide.with(frag)
                .asBitmap()
                .load(bitmap)
                .submit()
                .get()
        } else if (bitmap.startsWith("content")) {
            Glide.with(frag)
                .asBitmap()
                .load(Uri.parse(bitmap))
                .submit()
                .get()
        } else {
            ImageUtils.loadScaledBitmap(0x7F0806DE, bitmap, 1f)
        }
        Palette.from(result).generate { palette ->
            frag.applyCoverPalette(binding, palette, result)
        }
    } catch (e: Throwable) {
    }
}

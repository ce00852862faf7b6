package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import app.explore3.ImageHelper
import app.explore3.SoundPlaybackTask
import app.sentry.AppContextHolder
import app.widget9.WidgetManager
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Drawables and sounds of the widgets: card backgrounds of the birth widget, the audio of the
 * audio-photo widget and the temple-block tap sound, and the refresh of the music widgets after a
 * media button.
 */
object DrawableUtils {

    /** The player of the audio-photo widget's current audio, or null before the first play. */
    @JvmStatic
    var player: MediaPlayer? = null

    /** The path [player] is playing. */
    @JvmStatic
    var currentAudioPath: String? = null

    /**
     * A rectangle filled with the gradient from [startColorRes] to [endColorRes] in [orientation];
     * the top corners are rounded by [topRadius] dp and the bottom ones by [bottomRadius] dp.
     */
    @JvmStatic
    fun gradientDrawable(
        topRadius: Float,
        bottomRadius: Float,
        startColorRes: Int,
        endColorRes: Int,
        orientation: GradientDrawable.Orientation,
    ): GradientDrawable {
        val context = AppContextHolder.context
        val density = context.resources.displayMetrics.density
        val top = topRadius * density
        val bottom = bottomRadius * density
        return GradientDrawable(orientation, intArrayOf(context.getColor(startColorRes), context.getColor(endColorRes))).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
    }

    /** A rounded rectangle of [colorRes] with an optional stroke (see ImageHelper.createRoundedDrawable). */
    @JvmStatic
    fun roundRect(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    /**
     * Plays the audio at [path] in [player], replacing what it played before. [onStart] runs once
     * playback starts and [onComplete] when a non-looping playback ends.
     */
    @JvmStatic
    fun play(
        path: String,
        context: Context,
        isLooping: Boolean = false,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        player?.run {
            stop()
            release()
        }
        player = null
        currentAudioPath = null
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(path)
        } catch (e: Exception) {
            mediaPlayer.release()
            throw e
        }
        mediaPlayer.isLooping = isLooping
        mediaPlayer.setOnPreparedListener {
            it.start()
            onStart()
        }
        mediaPlayer.setOnCompletionListener { onComplete() }
        mediaPlayer.prepareAsync()
        player = mediaPlayer
        currentAudioPath = path
    }

    /** Plays the temple-block sound once; true when playback started. */
    @JvmStatic
    fun playTempleBlockSound(context: Context): Boolean {
        val started = Ref.BooleanRef()
        SoundPlaybackTask(context, started, 0).invoke()
        return started.element
    }

    /** Deletes [file], with everything under it when it is a directory. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = file.deleteRecursively()

    /** Reloads the music widgets so their play state follows the media button just sent. */
    @JvmStatic
    fun requestRefreshMusicWidgets(context: Context) {
        WidgetManager.requestWidgetUpdate("film-music", null)
        WidgetManager.requestWidgetUpdate("ipod-music", null)
    }
}

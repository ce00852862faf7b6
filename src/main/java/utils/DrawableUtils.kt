package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import app.explore3.ImageHelper
import app.explore3.gradientRect
import java.io.File

/** Drawables built in code (radii in dp), the widgets' audio player and file removal. */
object DrawableUtils {
    /** The player of the audio started last from a widget, and that audio's path. */
    @JvmField
    var player: MediaPlayer? = null

    @JvmField
    var currentAudioPath: String? = null

    @JvmStatic
    fun roundRect(colorRes: Int, strokeColorRes: Int, radius: Float, strokeWidth: Float, flags: Int): Drawable =
        ImageHelper.createRoundedDrawable(colorRes, strokeColorRes, radius, strokeWidth, flags)

    /** From the start colour resource to the end one, top and bottom corners rounded as given. */
    @JvmStatic
    fun gradientDrawable(topRadius: Float, bottomRadius: Float, startColorRes: Int, endColorRes: Int, orientation: GradientDrawable.Orientation): Drawable {
        val context = app.sentry.AppContextHolder.context
        return gradientRect(topRadius, bottomRadius, intArrayOf(context.getColor(startColorRes), context.getColor(endColorRes)), orientation)
    }

    /**
     * Stops the audio playing now and plays the file at path; onStart runs when it starts,
     * onComplete when it ends (a looping one never ends).
     */
    @JvmStatic
    @JvmOverloads
    fun play(path: String, context: Context, isLooping: Boolean = false, onStart: () -> Unit = {}, onComplete: () -> Unit = {}) {
        player?.let {
            it.stop()
            it.release()
        }
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        currentAudioPath = path
        mediaPlayer.setDataSource(path)
        mediaPlayer.isLooping = isLooping
        mediaPlayer.setOnPreparedListener {
            it.start()
            onStart()
        }
        mediaPlayer.setOnCompletionListener { onComplete() }
        mediaPlayer.prepareAsync()
    }

    /** Deletes the file, or the folder with everything in it. */
    @JvmStatic
    fun deleteFile(file: File): Boolean = file.deleteRecursively()
}

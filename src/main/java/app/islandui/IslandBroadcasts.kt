package app.islandui

import android.content.Context
import android.content.Intent

/**
 * Broadcasts to the dynamic island. sendMusicUpdate announces a playing track with the extras ZenteNixHandler reads for
 * ACTION_DYNAMIC_ISLAND_MUSIC_PLAY (title, image_path, package_name, content = singer, music_duration), sent to this
 * app only, as the pause broadcast beside its caller.
 */
object IslandBroadcasts {
    @JvmStatic
    fun sendMusicUpdate(context: Context, musicName: String?, musicImagePath: String?, packageName: String?,
                        singerName: String?, duration: Long) {
        context.sendBroadcast(Intent()
            .setAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_PLAY")
            .putExtra("title", musicName)
            .putExtra("image_path", musicImagePath)
            .putExtra("package_name", packageName)
            .putExtra("content", singerName)
            .putExtra("music_duration", duration)
            .setPackage(context.packageName).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES))
    }
}

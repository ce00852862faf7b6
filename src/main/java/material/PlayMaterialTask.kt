package material

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import io.belvinor.android.box.data.MaterialData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Plays a material's audio (BillingUtils kind 6): the player kept in [ref] is released and a new one plays [audioUrl]. */
class PlayMaterialTask(
    private val audioUrl: String,
    private val ref: Ref.ObjectRef<Any?>,
    private val context: Context,
    val picUrl: String,
    val data: MaterialData,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (ref.element as? MediaPlayer)?.release()
        ref.element = null
        if (audioUrl.isEmpty()) return
        val player = MediaPlayer()
        try {
            player.setDataSource(context, Uri.parse(audioUrl))
            player.prepare()
            player.start()
        } catch (e: Throwable) {
            player.release()
            throw e
        }
        ref.element = player
    }
}

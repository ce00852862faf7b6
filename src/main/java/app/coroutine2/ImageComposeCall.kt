/*
 * Captures every argument of one call to o00000O0.OooO0O0. It replays that call whenever Compose
 * invokes the object as a (Composer, Int) function, so the same call can run again later with
 * unchanged inputs.
 */
package app.coroutine2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import OooOoO.o00000_2
import OooOoO.o000O_2
import OooOoO.o00oO0o_2

import OooOooO.o00000O0

// Re-runs the animation composable with the captured arguments and flags.
class ImageComposeCall(
    val composition: o00000_2,
    val updateBounds: () -> Float,
    val modifier: Modifier,
    val clipToBounds: Boolean,
    val cacheBitmap: Boolean,
    val once: Boolean,
    val callback: o000O_2,
    val backGroundTask: Boolean,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val attr: Boolean,
    val extras: Map<Any?, Any>,
    val mode: o00oO0o_2,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored. The first captured flags word gets bit 1 ORed in, and both
     * words pass through updateChangedFlags. The composer and defaultFlags go through untouched.
     * variant is held but never passed on.
     */
    override fun invoke(composer: Composer, changed: Int) = o00000O0.OooO0O0(
        this@ImageComposeCall.composition,
        this@ImageComposeCall.updateBounds,
        this@ImageComposeCall.modifier,
        this@ImageComposeCall.clipToBounds,
        this@ImageComposeCall.cacheBitmap,
        this@ImageComposeCall.once,
        this@ImageComposeCall.callback,
        this@ImageComposeCall.backGroundTask,
        this@ImageComposeCall.alignment,
        this@ImageComposeCall.contentScale,
        this@ImageComposeCall.attr,
        this@ImageComposeCall.extras,
        this@ImageComposeCall.mode,
        composer,
        updateChangedFlags(this@ImageComposeCall.changedFlags or 1),
        updateChangedFlags(this@ImageComposeCall.changedFlags1),
        this@ImageComposeCall.defaultFlags,
    )
}

/*
 * Draws an animation drawable into a Compose DrawScope. It fits the composition's size into the
 * draw area using contentScale and alignment, writes the result into imageScaleMatrix, then copies
 * the captured settings onto the drawable before drawing it on the native canvas. Settings are
 * pushed on every draw, and several of them trigger invalidateSelf only when the value actually
 * changes. When the drawable's mode is ENABLED, drawing is guarded by the drawable's semaphore,
 * and a background update may be queued afterwards.
 */
package app.coroutine2

import android.graphics.Matrix

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.IntSize

import OooOoO.o00000_2
import OooOoO.o000O0o_2
import OooOoO.o000O_2
import OooOoO.o00oO0o_2

import app.util4.o00O0O0O_2

class ImageDrawLambda(
    val composition: o00000_2,
    val contentScale: ContentScale,
    val alignment: Alignment,
    val imageScaleMatrix: Matrix,
    val drawable: o000O0o_2,
    val enabled: Boolean,
    val callback: o000O_2,
    val mode: o00oO0o_2,
    val extras: Map<Any?, Any>,
    val attr: Boolean,
    val clipToBounds: Boolean,
    val visible: Boolean,
    val active: Boolean,
    val progress: () -> Float,
    val root: MutableState<Any?>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas

        // Scale and align the composition bounds inside the draw area.
        val srcSize = Size(
            composition.OooOO0.width().toFloat(), composition.OooOO0.height().toFloat()
        )
        val dstWidth = o00O0O0O_2.Oooo000(drawScope.size.width)
        val dstHeight = o00O0O0O_2.Oooo000(drawScope.size.height)
        val dstSize = IntSize(
            dstWidth, dstHeight
        )
        // The scale factor comes from the float draw size, while alignment uses the integer size.
        // For a 100x50 composition in a 200x200 area with Fit and Center, the factor is 2, the
        // scaled size is 200x100 and the offset is (0, 50).
        val scaleFactor = this@ImageDrawLambda.contentScale.computeScaleFactor(
            srcSize, drawScope.size
        )
        val scaledSize = srcSize * scaleFactor
        val alignedPosition = this@ImageDrawLambda.alignment.align(
            IntSize(
                scaledSize.width.toInt(),
                scaledSize.height.toInt()
            ), dstSize, drawScope.layoutDirection
        )
        // After reset, calling preTranslate and then preScale makes points scale first and shift
        // second, so the example maps (x, y) to (2x, 2y + 50).
        this@ImageDrawLambda.imageScaleMatrix.apply {
            reset()
            preTranslate(
                alignedPosition.x.toFloat(),
                alignedPosition.y.toFloat()
            )
            preScale(scaleFactor.scaleX, scaleFactor.scaleY)
        }

        val drawable = this@ImageDrawLambda.drawable
        if (drawable.OooOOo != this@ImageDrawLambda.enabled) {
            drawable.OooOOo = this@ImageDrawLambda.enabled
            if (drawable.OooO0oO != null) drawable.OooO0OO()
        }
        drawable.OooOoO_2 = this@ImageDrawLambda.callback
        drawable.OooO0o0()
        drawable.Oooo0oO = this@ImageDrawLambda.mode
        drawable.OooOOO(this@ImageDrawLambda.composition)
        // The check is by reference, so a new map with equal content still invalidates the
        // drawable.
        if (drawable.OooOOOo !== this@ImageDrawLambda.extras) {
            drawable.OooOOOo = this@ImageDrawLambda.extras
            drawable.invalidateSelf()
        }
        if (this@ImageDrawLambda.root.value != null) {
            throw ClassCastException()
        }
        if (drawable.OooOo != this@ImageDrawLambda.attr) {
            drawable.OooOo = this@ImageDrawLambda.attr
            drawable.OooOo0?.OooOOo0(this@ImageDrawLambda.attr)
        }
        drawable.OooOoO0 = this@ImageDrawLambda.clipToBounds
        drawable.OooOOoo = this@ImageDrawLambda.visible
        if (this@ImageDrawLambda.active != drawable.OooOo00) {
            drawable.OooOo00 = this@ImageDrawLambda.active
            drawable.OooOo0?.Oooo0 = this@ImageDrawLambda.active
            drawable.invalidateSelf()
        }
        // progress is read on every draw. The bounds stay at the composition's unscaled size
        // because all scaling comes from the matrix.
        drawable.OooOo0o(this@ImageDrawLambda.progress())
        drawable.setBounds(
            0, 0, this@ImageDrawLambda.composition.OooOO0.width(),
            this@ImageDrawLambda.composition.OooOO0.height()
        )
        val c = canvas.nativeCanvas
        val runnable = drawable.Oooo
        val poolExecutor = o000O0o_2.OoooO
        val culler = drawable.OooO0oo
        val semaphore = drawable.Oooo0oo
        var animator = drawable.OooOo0
        var composition = drawable.OooO0oO
        // Returning here skips drawing but keeps the settings just applied, and the semaphore is
        // not touched.
        if (animator == null || composition == null) return
        // With async updates, drawing waits for the pending background update.
        val mode = drawable.Oooo0oO == o00oO0o_2.ENABLED
        try {
            if (mode) {
                semaphore.acquire()
                if (drawable.OooOo()) drawable.OooOo0o(culler.OooO00o())
            }
            // One path concats the matrix onto the canvas inside save/restore, so later drawing on
            // the same canvas is not transformed. The other path hands the matrix to the animator
            // instead.
            if (drawable.OooOoOO) {
                c.save()
                c.concat(imageScaleMatrix)
                drawable.OooOO0o(c, animator)
                c.restore()
            } else {
                animator.OooO0o(c, imageScaleMatrix, drawable.OooOo0O)
            }
            drawable.OoooO0 = false
        } catch (ignored: InterruptedException) {
        } finally {
            if (mode) {
                semaphore.release()
                // The lock is released before the runnable is queued on the shared pool, and the
                // runnable is queued only when animator.Oooo00o no longer equals culler.OooO00o().
                if (animator.Oooo00o != culler.OooO00o()) poolExecutor.execute(runnable)
            }
        }
    }

}

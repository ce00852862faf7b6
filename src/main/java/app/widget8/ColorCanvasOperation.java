/*
 * Background that fills the canvas clip with one fixed ARGB color, ignoring the render data and
 * continuation.
 */
package app.widget8;

import android.graphics.Canvas;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ColorCanvasOperation extends BackgroundFactory {


    public final int color;

    public ColorCanvasOperation(int color) {
        this.color = color;
    }

    @Override
    public final Object draw(Canvas canvas, WidgetRenderData widgetRenderData, Continuation continuation) {
        // Any throwable from drawColor is caught, and draw still returns Unit without suspending.
        try {
            canvas.drawColor(this.color);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}

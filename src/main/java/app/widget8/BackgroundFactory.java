/*
 * Abstract background painter: subclasses draw on a Canvas from WidgetRenderData, suspend-style.
 */
package app.widget8;

import android.graphics.Canvas;

import kotlin.coroutines.Continuation;

public abstract class BackgroundFactory {
    public abstract Object draw(Canvas canvas, WidgetRenderData data, Continuation continuation);

}

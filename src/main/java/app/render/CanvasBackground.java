/*
 * Fills a widget canvas with one solid colour chosen by a mode fixed at construction, then
 * completes at once by returning Unit without suspending. Modes 0 and 1 read the render data's
 * setting as daily mood data and pick -12567751 for theme 1 or -2338 otherwise. Every other mode
 * fills with -1, which is opaque white as an ARGB int.
 */
package app.render;

import android.graphics.Canvas;

import app.widget.data.DailyMoodWidgetDbData;
import app.widget8.BackgroundFactory;
import app.widget8.WidgetRenderData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CanvasBackground extends BackgroundFactory {
    public final int mode;

    public CanvasBackground(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object draw(Canvas canvas, WidgetRenderData renderData, Continuation continuation) {
        switch (mode) {
            case 0:
                // A null setting falls to -2338, as does any theme other than 1. A setting of
                // another type makes this cast throw ClassCastException.
                DailyMoodWidgetDbData setting = (DailyMoodWidgetDbData) renderData.setting;
                canvas.drawColor(setting != null && setting.getTheme() == 1 ? -12567751 : -2338);
                return Unit.INSTANCE;
            case 1:
                DailyMoodWidgetDbData setting1 = (DailyMoodWidgetDbData) renderData.setting;
                canvas.drawColor(setting1 != null && setting1.getTheme() == 1 ? -12567751 : -2338);
                return Unit.INSTANCE;
            case 2:
                canvas.drawColor(-1);
                return Unit.INSTANCE;
            case 3:
                canvas.drawColor(-1);
                return Unit.INSTANCE;
            default:
                canvas.drawColor(-1);
                return Unit.INSTANCE;
        }
    }
}

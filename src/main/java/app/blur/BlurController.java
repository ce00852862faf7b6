/*
 * Contract for a view-attached blur: resizing, auto-update toggle, drawing and teardown.
 */
package app.blur;

import android.graphics.Canvas;

public interface BlurController {
    BlurController setBlurAutoUpdate(boolean enabled);

    void remeasure();

    void destroy();

    boolean draw(Canvas canvas);
}

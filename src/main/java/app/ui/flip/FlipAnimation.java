/*
 * Turns a FlipLayout half a revolution about its vertical axis through a Camera, swapping the
 * front and back views at the midpoint so the other face shows for the second half. initialize
 * must run before applyTransformation, because it creates the camera and sets the pivot to the
 * view's centre. setFillAfter keeps the final transformation after the animation ends.
 */
package app.ui.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import io.belvinor.android.box.ui.birth.view.FlipLayout;

public final class FlipAnimation extends Animation {
    public Camera camera;
    /**
     * Set once the face swap has happened and never cleared in this class, so running the same
     * instance again does not swap again.
     */
    public boolean flipped;
    public final FlipLayout layout;
    public float pivotX, pivotY;

    public FlipAnimation(final FlipLayout layout) {
        super();
        this.layout = layout;
        this.setFillAfter(true);
    }

    @Override
    public final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        float f;
        final double r = interpolatedTime * Math.PI;
        // The PI factors cancel, so the angle is -180 × interpolatedTime: 0 at the start, -90 at t
        // = 0.5, -180 at the end.
        f = (float) (-180 * r / Math.PI);
        if (layout.reverse) f = -f;
        if (interpolatedTime >= 0.5f) {
            // After the midpoint the angle is shifted a half turn. Non-reversed at t = 0.75, -135
            // becomes -315, which equals 45, and t = 1 gives -360, flat again. The second face
            // therefore turns in from the opposite side.
            if (layout.reverse) f += 180;
            else f -= 180;

            // Swap the visible face once, when the rotation passes its halfway point.
            if (!flipped) {
                // Without both views, visibility and showingBack stay as they are, but flipped is
                // still set, so the swap is not retried later in this run.
                if (layout.getmFrontView() != null && layout.getmBackView() != null) {
                    if (layout.showingBack) {
                        layout.getmFrontView().setVisibility(View.VISIBLE);
                        layout.getmBackView().setVisibility(View.GONE);
                    } else {
                        layout.getmFrontView().setVisibility(View.GONE);
                        layout.getmBackView().setVisibility(View.VISIBLE);
                    }
                    layout.showingBack = !layout.showingBack;
                }
                flipped = true;
            }
        }
        final Matrix matrix = transformation.getMatrix();
        camera.save();
        // The depth offset 150·sin(r) is 0 at both ends and largest at t = 0.5.
        camera.translate(0, 0, (float) (150 * Math.sin(r)));
        camera.rotateX(0);
        camera.rotateY(f);
        camera.rotateZ(0);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting the pivot to the origin before the camera matrix and back after it makes the
        // turn happen about the view's centre, not its top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public final void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // Integer division: a width of 101 gives a pivot of 50, not 50.5.
        pivotX = width / 2;
        pivotY = height / 2;
    }
}

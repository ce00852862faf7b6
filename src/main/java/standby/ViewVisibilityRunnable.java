/*
 * Changes a view's visibility when run. Mode 0 makes the view visible but fully transparent at
 * alpha 0. Any other mode hides it with GONE, which also removes it from layout.
 */
package standby;

import android.view.View;

public final class ViewVisibilityRunnable implements Runnable {

    public final int mode;
    public final View view;

    public ViewVisibilityRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.view.setVisibility(View.VISIBLE);
                this.view.setAlpha(0.0f);
                break;
            }
            default: {
                this.view.setVisibility(View.GONE);
                break;
            }
        }
    }
}

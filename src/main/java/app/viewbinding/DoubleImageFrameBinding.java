/*
 * Holds a FrameLayout root with two images and a second FrameLayout, each in a final field set
 * once by the constructor in argument order. getRoot returns the outer frame, and nothing here
 * inflates or checks the views.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class DoubleImageFrameBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final FrameLayout extraFrame;

    public DoubleImageFrameBinding(FrameLayout identityNumberImage, ImageView identityNumberViewKey, ImageView identityNumberViewEditing, FrameLayout identityNumberViewError) {
        this.rootLayout = identityNumberImage;
        this.leftImage = identityNumberViewKey;
        this.rightImage = identityNumberViewEditing;
        this.extraFrame = identityNumberViewError;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}

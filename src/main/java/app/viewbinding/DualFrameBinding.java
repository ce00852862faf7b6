/*
 * Holds a FrameLayout root, an inner FrameLayout and a title text in final fields filled in
 * argument order; getRoot returns the outer frame, and no lookup happens here.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final FrameLayout secondFrame;
    public final TextView titleView;

    public DualFrameBinding(FrameLayout sectionTemplate, FrameLayout sectionContent, TextView sectionTitle) {
        this.rootLayout = sectionTemplate;
        this.secondFrame = sectionContent;
        this.titleView = sectionTitle;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}

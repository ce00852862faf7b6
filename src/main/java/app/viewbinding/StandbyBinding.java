/*
 * Holds the views of a standby screen under a FrameLayout root: a StandbyEditView, a FrameLayout
 * container, an icon, a title and a TextClock. The constructor stores them as given, and getRoot
 * returns the root FrameLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.StandbyEditView;

public final class StandbyBinding implements ViewBinding {

    @NonNull
    public final StandbyEditView editView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout root;

    /**
     * TextClock updates its shown time from the system clock on its own, so page code need not
     * refresh it.
     */
    @NonNull
    public final TextClock clock;

    @NonNull
    public final TextView titleText;

    public StandbyBinding(
            @NonNull final FrameLayout root,
            @NonNull final ImageView iconImage,
            @NonNull final StandbyEditView editView,
            @NonNull final FrameLayout container,
            @NonNull final TextView titleText,
            @NonNull final TextClock clock
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.editView = editView;
        this.container = container;
        this.titleText = titleText;
        this.clock = clock;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}

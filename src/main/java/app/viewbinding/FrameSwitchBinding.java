package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Covers two layouts that share a FrameLayout root. The constructor's arity picks the type: 12
 * children give type 0 and 15 children give type 1.
 */
public final class FrameSwitchBinding implements ViewBinding {

    // Tells apart the layouts this binding stands for; all of them share the same root.
    public final int bindingType;

    @NonNull
    public final FrameLayout rootView;

    /**
     * None of the child views are stored, only the root.
     */
    public FrameSwitchBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstIv,
            @NonNull ImageView secondIv, @NonNull ImageView thirdIv, @NonNull ImageView fourthIv,
            @NonNull TextView firstTv, @NonNull TextView secondTv, @NonNull TextView thirdTv,
            @NonNull TextView fourthTv, @NonNull TextView fifthTv, @NonNull TextView sixthTv,
            @NonNull TextView seventhTv, @NonNull TextView eighthTv) {
        this.bindingType = 0;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Both branches return the same root.
        switch (bindingType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * This overload takes three more TextViews than the other one, and that difference alone marks
     * the binding as type 1.
     */
    public FrameSwitchBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstIv,
            @NonNull ImageView secondIv, @NonNull ImageView thirdIv, @NonNull ImageView fourthIv,
            @NonNull TextView firstTv, @NonNull TextView secondTv, @NonNull TextView thirdTv,
            @NonNull TextView fourthTv, @NonNull TextView fifthTv, @NonNull TextView sixthTv,
            @NonNull TextView seventhTv, @NonNull TextView eighthTv, @NonNull TextView ninthTv,
            @NonNull TextView tenthTv, @NonNull TextView eleventhTv) {
        this.bindingType = 1;
        this.rootView = rootView;
    }

}

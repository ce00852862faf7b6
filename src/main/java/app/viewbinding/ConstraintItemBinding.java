/*
 * Holds a ConstraintLayout root and its activityPromptArrowIv image for a layout built elsewhere,
 * since there is no bind(). bindingType is whatever value the caller passes in.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {

    // Tells apart the layouts this binding stands for; all of them share the same root.
    public final int bindingType;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView activityPromptArrowIv;

    /**
     * The caller supplies bindingType, and it is stored without any range check.
     */
    public ConstraintItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView activityPromptArrowIv,
            @NonNull TextView activityPromptTitleHintSubTv,
            @NonNull TextView activityPromptTitleTv, int bindingType) {
        this.bindingType = bindingType;
        this.rootView = rootView;
        this.activityPromptArrowIv = activityPromptArrowIv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every branch returns rootView, so the root is the same whatever bindingType holds,
        // including values other than 0.
        switch (bindingType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}

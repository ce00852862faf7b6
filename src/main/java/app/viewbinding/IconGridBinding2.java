package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The fields are declared in name order, so icon10 and icon11 come before icon2. The constructor
 * still assigns them in numeric order.
 */
public final class IconGridBinding2 implements ViewBinding {
    public final ImageView icon1;
    public final ImageView icon10;
    public final ImageView icon11;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    public final FrameLayout root;
    public final FrameLayout secondaryRoot;

    /**
     * Image arguments fill icon1 to icon11 by position, regardless of their names. For example,
     * the fourth image becomes icon4.
     */
    public IconGridBinding2(FrameLayout rootView, FrameLayout llSdkAction, ImageView sdCameraFront, ImageView ivVoiceFunction, ImageView ivWriteFunction, ImageView sdInputFrontPlace, ImageView fourGExternalPlace, ImageView rgPlacePlace, ImageView internalPlace, ImageView audiFrontMark, ImageView keyTextView, ImageView inputFront, ImageView fourEGFront) {
        this.root = rootView;
        this.secondaryRoot = llSdkAction;
        this.icon1 = sdCameraFront;
        this.icon2 = ivVoiceFunction;
        this.icon3 = ivWriteFunction;
        this.icon4 = sdInputFrontPlace;
        this.icon5 = fourGExternalPlace;
        this.icon6 = rgPlacePlace;
        this.icon7 = internalPlace;
        this.icon8 = audiFrontMark;
        this.icon9 = keyTextView;
        this.icon10 = inputFront;
        this.icon11 = fourEGFront;
    }

    /**
     * Returns root, never secondaryRoot.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}

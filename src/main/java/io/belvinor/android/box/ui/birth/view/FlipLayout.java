/*
 * Hosts a front and a back child view and runs a 300 ms decelerating FlipAnimation on itself. flip
 * starts the animation unless one is already running; the animating flag is set when the animation
 * starts and cleared when it ends, and each end toggles flipped. When a flip ends on the flipped
 * side and the detail fragment's death view is still on its first load, that view shows either the
 * user-selected or the default age, chosen by a stored preference.
 */
package io.belvinor.android.box.ui.birth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.viewbinding.BirthViewBinding;

import app.measurement.CallbackAdapter;

import app.ui.binding.BaseBindingFragment;

import app.birth.BirthDetailFragment;
import app.birth.BirthMarker;

import app.ui.flip.FlipAnimation;

import app.explore3.AppPrefs;

import kotlin.Lazy;

public class FlipLayout extends FrameLayout implements Animation.AnimationListener {
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public boolean animating;
    public View backView;
    public boolean flipped;
    public final FlipAnimation flipAnimation;
    public boolean showingBack;
    public boolean reverse;
    public View frontView;
    public BirthMarker viewEventCallBack;

    public FlipLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Clears the animating flag before any animation exists so the first flip can start.
        setAnimation(false);
        this.flipAnimation = new FlipAnimation(this);
        this.flipAnimation.setAnimationListener(this);
        this.flipAnimation.setInterpolator(INTERPOLATOR);
        this.flipAnimation.setDuration(300L);
    }

    public final void flip() {
        if (this.animating) {
            return;
        }
        setAnimation(true);
        FlipAnimation flipAnimation = this.flipAnimation;
        // Resets the animation's own flipped flag before each run; it is a separate field from
        // this layout's flipped.
        flipAnimation.flipped = false;
        startAnimation(flipAnimation);
    }

    public BirthMarker getViewEventCallBack() {
        return this.viewEventCallBack;
    }

    public View getmBackView() {
        return this.backView;
    }

    public View getmFrontView() {
        return this.frontView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Toggled once per finished animation, so flipped is true after an odd number of flips.
        this.flipped = !this.flipped;
        if (getViewEventCallBack() != null) {
            if (this.flipped) {
                // The callback is cast to CallbackAdapter whose target must be a
                // BirthDetailFragment; any other callback type throws ClassCastException.
                BaseBindingFragment birthDetailFragment = (BirthDetailFragment) ((CallbackAdapter) (Object) getViewEventCallBack()).target;
                if (((BirthViewBinding) birthDetailFragment.getBinding()).deathView.getDeathViewFirstLoad()) {
                    Lazy settingsStore = AppPrefs.prefs;
                    // The key_user_select_dead_age preference, false when unset, picks the
                    // selected age over the default one.
                    if (((Boolean) AppPrefs.getPref(Boolean.FALSE, "key_user_select_dead_age")).booleanValue()) {
                        ((BirthViewBinding) birthDetailFragment.getBinding()).deathView.showSelectedAge(true);
                    } else {
                        ((BirthViewBinding) birthDetailFragment.getBinding()).deathView.showDefaultAge(true);
                    }
                    ((BirthViewBinding) birthDetailFragment.getBinding()).deathView.setDeathViewFirstLoad(false);
                }
            } else {
                getViewEventCallBack().getClass();
            }
        }
        // Cleared last, so flip stays blocked until the callback work above has finished.
        setAnimation(false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Also set here so that an animation started other than through flip still blocks flip.
        setAnimation(true);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // More than two children are rejected; with fewer, the missing front or back view is null,
        // since getChildAt returns null for an index out of range.
        if (getChildCount() > 2) {
            throw new IllegalStateException("FlipLayout can host only two direct children");
        }
        setmFrontView(getChildAt(0));
        setmBackView(getChildAt(1));
    }

    public void setAnimation(boolean z) {
        this.animating = z;
    }

    public void setViewEventCallBack(BirthMarker birthMarker) {
        this.viewEventCallBack = birthMarker;
    }

    public void setmBackView(View view) {
        this.backView = view;
    }

    public void setmFrontView(View view) {
        this.frontView = view;
    }
}

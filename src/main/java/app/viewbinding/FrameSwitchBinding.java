/*
 * Binds one of two FrameLayout-rooted layouts that differ in their child views. bind() probes for
 * a marker child to choose the layout, gathers every required child through find(), and passes
 * them to the matching constructor. That constructor records bindingType as 0 or 1, and getRoot()
 * returns the root for either type.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

public final class FrameSwitchBinding implements ViewBinding {

    // Tells apart the layouts this binding stands for; all of them share the same root.
    public final int bindingType;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Used for the layout without the marker child, with four images and eight texts, and fixes
     * bindingType at 0.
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
        switch (bindingType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Takes three more texts than the other constructor and fixes bindingType at 1. The different
     * parameter count is what lets bind() reach the right one.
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


    /**
     * Binds either weather card layout: the detailed card (type 1) is the one with a humidity
     * text. Children are looked up as in any binding, so a missing one is reported by name.
     */
    @NonNull
    public static FrameSwitchBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException rather than with a missing-view error.
        FrameLayout root = (FrameLayout) view;
        // findViewById only tests for presence here; the same child is fetched again through
        // find() for the constructor.
        if (view.findViewById(R.id.tv_humidity) != null) {
            return new FrameSwitchBinding(root, find(view, R.id.iv_today_icon), find(view, R.id.iv_day1),
                    find(view, R.id.iv_day2), find(view, R.id.iv_day3), find(view, R.id.tv_city),
                    find(view, R.id.tv_temperature), find(view, R.id.tv_weather), find(view, R.id.tv_humidity),
                    find(view, R.id.tv_date), find(view, R.id.tv_day1), find(view, R.id.tv_day2),
                    find(view, R.id.tv_day3), find(view, R.id.tv_day1_temp), find(view, R.id.tv_day2_temp),
                    find(view, R.id.tv_day3_temp));
        }
        // Java evaluates arguments left to right, so if several children are absent, the error
        // names the first one in this list.
        return new FrameSwitchBinding(root, find(view, R.id.iv_day0), find(view, R.id.iv_day1),
                find(view, R.id.iv_day2), find(view, R.id.iv_day3), find(view, R.id.tv_city),
                find(view, R.id.tv_temperature), find(view, R.id.tv_weather), find(view, R.id.tv_date),
                find(view, R.id.tv_day0), find(view, R.id.tv_day1), find(view, R.id.tv_day2),
                find(view, R.id.tv_day3));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, int id) {
        V child = (V) ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message; for an id with no name it throws Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }
}

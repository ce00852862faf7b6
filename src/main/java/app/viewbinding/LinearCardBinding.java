/*
 * Holds a LinearLayout root and seven of its children for a layout inflated elsewhere. There is no
 * bind(), so callers look the views up and pass them to the constructor. The public fields and
 * getRoot() then expose them unchanged.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView watchGt4BatteryIv;

    @NonNull
    public final ImageView sublimeImageIv;

    @NonNull
    public final LinearLayout gt4LeftPowerLl;

    @NonNull
    public final LinearLayout gt4RightPowerLl;

    @NonNull
    public final TextView image5050PercentRequiredTitleTv;

    @NonNull
    public final TextView image7080PercentRequiredTitleTv;

    @NonNull
    public final TextView image80PercentRequiredTitleTv;

    /**
     * Arguments are assigned by position, so the three TextView arguments must come in declaration
     * order. Swapping them still compiles but points each field at another view.
     */
    public LinearCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView watchGt4BatteryIv,
            @NonNull ImageView sublimeImageIv, @NonNull LinearLayout gt4LeftPowerLl,
            @NonNull LinearLayout gt4RightPowerLl,
            @NonNull TextView image5050PercentRequiredTitleTv,
            @NonNull TextView image7080PercentRequiredTitleTv,
            @NonNull TextView image80PercentRequiredTitleTv) {
        this.rootView = rootView;
        this.watchGt4BatteryIv = watchGt4BatteryIv;
        this.sublimeImageIv = sublimeImageIv;
        this.gt4LeftPowerLl = gt4LeftPowerLl;
        this.gt4RightPowerLl = gt4RightPowerLl;
        this.image5050PercentRequiredTitleTv = image5050PercentRequiredTitleTv;
        this.image7080PercentRequiredTitleTv = image7080PercentRequiredTitleTv;
        this.image80PercentRequiredTitleTv = image80PercentRequiredTitleTv;
    }

    /**
     * Returns rootView, the LinearLayout itself, not either of the two inner LinearLayout fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of distance_large: the 4x2 distance card drawn into the widget bitmap, both avatars with the distance art between them. */
public final class DistanceLargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivMe;
    @NonNull
    public final ImageView ivTa;
    @NonNull
    public final ImageView ivDistance;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvMe;
    @NonNull
    public final TextView tvTa;

    private DistanceLargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMe, @NonNull ImageView ivTa, @NonNull ImageView ivDistance, @NonNull TextView tvText, @NonNull TextView tvMe, @NonNull TextView tvTa) {
        this.rootView = rootView;
        this.ivMe = ivMe;
        this.ivTa = ivTa;
        this.ivDistance = ivDistance;
        this.tvText = tvText;
        this.tvMe = tvMe;
        this.tvTa = tvTa;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DistanceLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.distance_large, null, false));
    }

    @NonNull
    public static DistanceLargeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_7f0a0347;
            ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
            if (ivMe == null) {
                break missingId;
            }
            id = R.id.id_7f0a038a;
            ImageView ivTa = ViewBindings.findChildViewById(rootView, id);
            if (ivTa == null) {
                break missingId;
            }
            id = R.id.id_7f0a0317;
            ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivDistance == null) {
                break missingId;
            }
            id = R.id.id_7f0a098b;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.tv_me;
            TextView tvMe = ViewBindings.findChildViewById(rootView, id);
            if (tvMe == null) {
                break missingId;
            }
            id = R.id.tv_ta;
            TextView tvTa = ViewBindings.findChildViewById(rootView, id);
            if (tvTa == null) {
                break missingId;
            }
            return new DistanceLargeBinding((ConstraintLayout) rootView, ivMe, ivTa, ivDistance, tvText, tvMe, tvTa);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

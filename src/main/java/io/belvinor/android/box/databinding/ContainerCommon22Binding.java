package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of container_common_22: the 2x2 alive (survival experience) card drawn into the widget bitmap. */
public final class ContainerCommon22Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCatDecoration;
    @NonNull
    public final ImageView ivCatEar;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final ImageView ivWarning;
    @NonNull
    public final ImageView ivWeather;
    @NonNull
    public final TextView tvAqi;
    @NonNull
    public final TextView tvImportText;
    @NonNull
    public final TextView tvRadation;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final TextView tvWeatherRange;

    private ContainerCommon22Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCatDecoration, @NonNull ImageView ivCatEar, @NonNull ImageView ivEmoji, @NonNull ImageView ivWarning, @NonNull ImageView ivWeather, @NonNull TextView tvAqi, @NonNull TextView tvImportText, @NonNull TextView tvRadation, @NonNull TextView tvStatus, @NonNull TextView tvUnit, @NonNull TextView tvWeather, @NonNull TextView tvWeatherRange) {
        this.rootView = rootView;
        this.ivCatDecoration = ivCatDecoration;
        this.ivCatEar = ivCatEar;
        this.ivEmoji = ivEmoji;
        this.ivWarning = ivWarning;
        this.ivWeather = ivWeather;
        this.tvAqi = tvAqi;
        this.tvImportText = tvImportText;
        this.tvRadation = tvRadation;
        this.tvStatus = tvStatus;
        this.tvUnit = tvUnit;
        this.tvWeather = tvWeather;
        this.tvWeatherRange = tvWeatherRange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerCommon22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerCommon22Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container_common_22, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContainerCommon22Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cat_decoration;
            ImageView ivCatDecoration = ViewBindings.findChildViewById(rootView, id);
            if (ivCatDecoration == null) {
                break missingId;
            }
            id = R.id.iv_cat_ear;
            ImageView ivCatEar = ViewBindings.findChildViewById(rootView, id);
            if (ivCatEar == null) {
                break missingId;
            }
            id = R.id.iv_emoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }
            id = R.id.iv_warning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }
            id = R.id.iv_weather;
            ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
            if (ivWeather == null) {
                break missingId;
            }
            id = R.id.tv_aqi;
            TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
            if (tvAqi == null) {
                break missingId;
            }
            id = R.id.tv_import_text;
            TextView tvImportText = ViewBindings.findChildViewById(rootView, id);
            if (tvImportText == null) {
                break missingId;
            }
            id = R.id.tv_radation;
            TextView tvRadation = ViewBindings.findChildViewById(rootView, id);
            if (tvRadation == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }
            id = R.id.tv_weather;
            TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvWeather == null) {
                break missingId;
            }
            id = R.id.tv_weather_range;
            TextView tvWeatherRange = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherRange == null) {
                break missingId;
            }
            return new ContainerCommon22Binding((ConstraintLayout) rootView, ivCatDecoration, ivCatEar, ivEmoji, ivWarning, ivWeather, tvAqi, tvImportText, tvRadation, tvStatus, tvUnit, tvWeather, tvWeatherRange);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of widget_sign_large: the large drink-sign widget image that zalbenia buildSignBitmap fills and captures. */
public final class BtLayOutWidgetSignLargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvProgressValue;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final ImageView imgMark;
    @NonNull
    public final ImageView imgSeal;
    @NonNull
    public final Flow signFlow;

    public BtLayOutWidgetSignLargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView tvTitle, @NonNull TextView tvProgressValue, @NonNull TextView tvUnit, @NonNull ImageView imgMark, @NonNull ImageView imgSeal, @NonNull Flow signFlow) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvTitle = tvTitle;
        this.tvProgressValue = tvProgressValue;
        this.tvUnit = tvUnit;
        this.imgMark = imgMark;
        this.imgSeal = imgSeal;
        this.signFlow = signFlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtLayOutWidgetSignLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtLayOutWidgetSignLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_sign_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtLayOutWidgetSignLargeBinding bind(@NonNull View root) {
        int id;
        id = R.id.img_icon;
        ImageView imgIcon = ViewBindings.findChildViewById(root, id);
        if (imgIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_progress_value;
        TextView tvProgressValue = ViewBindings.findChildViewById(root, id);
        if (tvProgressValue == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_unit;
        TextView tvUnit = ViewBindings.findChildViewById(root, id);
        if (tvUnit == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.img_mark;
        ImageView imgMark = ViewBindings.findChildViewById(root, id);
        if (imgMark == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.img_seal;
        ImageView imgSeal = ViewBindings.findChildViewById(root, id);
        if (imgSeal == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.sign_flow;
        Flow signFlow = ViewBindings.findChildViewById(root, id);
        if (signFlow == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new BtLayOutWidgetSignLargeBinding((ConstraintLayout) root, imgIcon, tvTitle, tvProgressValue, tvUnit, imgMark, imgSeal, signFlow);
    }
}

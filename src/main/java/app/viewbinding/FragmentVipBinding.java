package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/** View binding of fragment_vip: the membership type, its manage and renewal lines, the benefits text and the open-VIP tips. */
public final class FragmentVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOpenVipTips;
    @NonNull
    public final TextView tvTrial;

    public FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView tvContent, @NonNull TextView tvOpenVipTips, @NonNull TextView tvTrial) {
        this.rootView = rootView;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.tvContent = tvContent;
        this.tvOpenVipTips = tvOpenVipTips;
        this.tvTrial = tvTrial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipBinding bind(@NonNull View root) {
        int id = 0;
        id = R.id.label5;
        TextView label5 = ViewBindings.findChildViewById(root, id);
        if (label5 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.label6;
        TextView label6 = ViewBindings.findChildViewById(root, id);
        if (label6 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.label7;
        TextView label7 = ViewBindings.findChildViewById(root, id);
        if (label7 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(root, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_open_vip_tips;
        TextView tvOpenVipTips = ViewBindings.findChildViewById(root, id);
        if (tvOpenVipTips == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_trial;
        TextView tvTrial = ViewBindings.findChildViewById(root, id);
        if (tvTrial == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new FragmentVipBinding((LinearLayout) root, label5, label6, label7, tvContent, tvOpenVipTips, tvTrial);
    }
}

package io.belvinor.android.box.databinding;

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

/** View binding of layout_word_2x2: the 2x2 daily-word card CommonWord2x2Widget draws into the widget bitmap. */
public final class LayoutWord2x2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvWord;
    @NonNull
    public final TextView tvPron;
    @NonNull
    public final TextView tvLmdCn;

    private LayoutWord2x2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvWord, @NonNull TextView tvPron, @NonNull TextView tvLmdCn) {
        this.rootView = rootView;
        this.tvWord = tvWord;
        this.tvPron = tvPron;
        this.tvLmdCn = tvLmdCn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWord2x2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWord2x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_word_2x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWord2x2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }
            id = R.id.tv_pron;
            TextView tvPron = ViewBindings.findChildViewById(rootView, id);
            if (tvPron == null) {
                break missingId;
            }
            id = R.id.tv_lmd_cn;
            TextView tvLmdCn = ViewBindings.findChildViewById(rootView, id);
            if (tvLmdCn == null) {
                break missingId;
            }
            return new LayoutWord2x2Binding((LinearLayout) rootView, tvWord, tvPron, tvLmdCn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

/** View binding of fragment_common_widget: a toolbar with its title, the widget list, the empty state and the confirm button. */
public final class FragmentCommonWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout layEmpty;
    @NonNull
    public final TextView tvGoExplore;
    @NonNull
    public final TextView tvConfirm;

    public FragmentCommonWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView titleView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layEmpty,
            @NonNull TextView tvGoExplore, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.layEmpty = layEmpty;
        this.tvGoExplore = tvGoExplore;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonWidgetBinding bind(@NonNull View root) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    id = R.id.lay_empty;
                    LinearLayout layEmpty = ViewBindings.findChildViewById(root, id);
                    if (layEmpty != null) {
                        id = R.id.tv_go_explore;
                        TextView tvGoExplore = ViewBindings.findChildViewById(root, id);
                        if (tvGoExplore != null) {
                            id = R.id.tv_confirm;
                            TextView tvConfirm = ViewBindings.findChildViewById(root, id);
                            if (tvConfirm != null) {
                                return new FragmentCommonWidgetBinding((ConstraintLayout) root, toolbar, titleView,
                                        recyclerView, layEmpty, tvGoExplore, tvConfirm);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}

package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.R;

/**
 * The children of a RechargeWaySelectorView (layout view_recharge_way_selector, a merge inflated
 * into the selector itself): payment icon, title, free tag and the select mark.
 */
public final class DialogLauncherViewBinding implements ViewBinding {
    public final ViewGroup root;
    public final View freeTag;
    public final ImageView icon;
    public final ImageView selectIcon;
    public final TextView title;

    public DialogLauncherViewBinding(ViewGroup root, View freeTag, ImageView icon, ImageView selectIcon, TextView title) {
        this.root = root;
        this.freeTag = freeTag;
        this.icon = icon;
        this.selectIcon = selectIcon;
        this.title = title;
    }

    /** Inflates the merge layout into parent (the selector) and binds its children. */
    public static DialogLauncherViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_recharge_way_selector, parent);
        return new DialogLauncherViewBinding(parent, parent.findViewById(R.id.free_tag), (ImageView) parent.findViewById(R.id.icon),
                (ImageView) parent.findViewById(R.id.select_icon), (TextView) parent.findViewById(R.id.title));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

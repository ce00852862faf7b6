package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.R;

/**
 * The children of a VipPurchaseTypeSelectorView (layout view_vip_purchase_type_selector, a merge
 * inflated into the selector itself): title, price, old price, the yearly ticket's group with its
 * free field, and the select mark.
 */
public final class DialogDetailViewBinding implements ViewBinding {
    public final ViewGroup root;
    public final View contentGroup;
    public final View freeField;
    public final TextView oldPrice;
    public final TextView price;
    public final ImageView selectIcon;
    public final TextView title;

    public DialogDetailViewBinding(ViewGroup root, View contentGroup, View freeField, TextView oldPrice, TextView price, ImageView selectIcon, TextView title) {
        this.root = root;
        this.contentGroup = contentGroup;
        this.freeField = freeField;
        this.oldPrice = oldPrice;
        this.price = price;
        this.selectIcon = selectIcon;
        this.title = title;
    }

    /** Inflates the merge layout into parent (the selector) and binds its children. */
    public static DialogDetailViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_vip_purchase_type_selector, parent);
        return new DialogDetailViewBinding(parent, parent.findViewById(R.id.content_group), parent.findViewById(R.id.free_field),
                (TextView) parent.findViewById(R.id.old_price), (TextView) parent.findViewById(R.id.price),
                (ImageView) parent.findViewById(R.id.select_icon), (TextView) parent.findViewById(R.id.title));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

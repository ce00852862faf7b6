/*
 * Inflates the chooser fragment layout and binds its required child views into final fields,
 * throwing as soon as one is missing. inflate builds the binding from a freshly inflated layout,
 * and getRoot returns the root ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

public final class ChooserFragmentBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView footer;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final Toolbar toolbar;
    public final TextView title;

    public ChooserFragmentBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, RecyclerView recyclerView, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.container = linearLayout;
        this.list = recyclerView;
        this.toolbar = toolbar;
        this.title = textView;
        this.subtitle = textView2;
        this.footer = textView3;
    }

    public static ChooserFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated without attaching, then added by hand when attachToParent
        // is true, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.layout_chooser_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // id is set before each lookup so that the exception names the first view not found;
        // lookups run in a fixed order and stop at the first miss.
        int id = 2131362589;
        // This ImageView and textView2 must be present but are not kept in the binding.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362589);
        if (imageView != null) {
            id = R.id.lay_empty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lay_empty);
            if (linearLayout != null) {
                id = 2131363522;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363522);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tv_confirm;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_confirm);
                        if (textView != null) {
                            id = 2131363990;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363990);
                            if (textView2 != null) {
                                id = 2131364011;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131364011);
                                if (textView3 != null) {
                                    id = R.id.label_four;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.label_four);
                                    if (textView4 != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type throws ClassCastException here.
                                        return new ChooserFragmentBinding((ConstraintLayout) inflate, linearLayout, recyclerView, toolbar, textView, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}

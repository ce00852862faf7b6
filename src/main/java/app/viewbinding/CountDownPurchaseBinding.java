package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

/**
 * The purchase offer banner with its countdown (layout_count_down_purchase, CountDownPurchaseView):
 * the offer row (two images around a text) in secondContainer, and the dark countdown layer
 * layBlack5 with the day and time texts.
 */
public final class CountDownPurchaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout layBlack5;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvHour;

    public CountDownPurchaseBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout secondContainer,
                                    @NonNull ImageView imageView1, @NonNull TextView textView,
                                    @NonNull ImageView imageView2, @NonNull LinearLayout layBlack5,
                                    @NonNull TextView tvDay, @NonNull TextView tvHour) {
        this.rootView = rootView;
        this.secondContainer = secondContainer;
        this.imageView1 = imageView1;
        this.textView = textView;
        this.imageView2 = imageView2;
        this.layBlack5 = layBlack5;
        this.tvDay = tvDay;
        this.tvHour = tvHour;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountDownPurchaseBinding bind(@NonNull View view) {
        int id = R.id.second_container;
        LinearLayout secondContainer = ViewBindings.findChildViewById(view, id);
        if (secondContainer != null) {
            id = R.id.image_view1;
            ImageView imageView1 = ViewBindings.findChildViewById(view, id);
            if (imageView1 != null) {
                id = R.id.text_view;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.image_view2;
                    ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.lay_black5;
                        LinearLayout layBlack5 = ViewBindings.findChildViewById(view, id);
                        if (layBlack5 != null) {
                            id = R.id.tv_day;
                            TextView tvDay = ViewBindings.findChildViewById(view, id);
                            if (tvDay != null) {
                                id = R.id.tv_hour;
                                TextView tvHour = ViewBindings.findChildViewById(view, id);
                                if (tvHour != null) {
                                    return new CountDownPurchaseBinding((FrameLayout) view, secondContainer, imageView1,
                                            textView, imageView2, layBlack5, tvDay, tvHour);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

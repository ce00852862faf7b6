package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/**
 * View binding of the VIP mask over a widget preview (layout layout_explore_widget_vip_mask,
 * inflated into VipPurchaseMaskView): the dimmed background, the buy-VIP panel (its group, title,
 * badge text and buy button), the trial banner (its group, banner text and renew text) and the
 * refresh icon and text.
 */
public final class VipPurchaseMaskBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View layBackground;
    @NonNull
    public final View layVipGroup;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final View layBuyVip;
    @NonNull
    public final View layTrial;
    @NonNull
    public final TextView tvBeta;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final TextView tvRefresh;

    private VipPurchaseMaskBinding(@NonNull View rootView, @NonNull View layBackground, @NonNull View layVipGroup,
            @NonNull TextView titleTextView, @NonNull TextView firstTextView, @NonNull View layBuyVip,
            @NonNull View layTrial, @NonNull TextView tvBeta, @NonNull TextView thirdTextView,
            @NonNull ImageView ivRefresh, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.layBackground = layBackground;
        this.layVipGroup = layVipGroup;
        this.titleTextView = titleTextView;
        this.firstTextView = firstTextView;
        this.layBuyVip = layBuyVip;
        this.layTrial = layTrial;
        this.tvBeta = tvBeta;
        this.thirdTextView = thirdTextView;
        this.ivRefresh = ivRefresh;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the mask's children already inflated into rootView (the VipPurchaseMaskView). */
    @NonNull
    public static VipPurchaseMaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lay_background;
            View layBackground = ViewBindings.findChildViewById(rootView, id);
            if (layBackground == null) break missingId;
            id = R.id.lay_vip_group;
            View layVipGroup = ViewBindings.findChildViewById(rootView, id);
            if (layVipGroup == null) break missingId;
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missingId;
            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) break missingId;
            id = R.id.lay_buy_vip;
            View layBuyVip = ViewBindings.findChildViewById(rootView, id);
            if (layBuyVip == null) break missingId;
            id = R.id.lay_trial;
            View layTrial = ViewBindings.findChildViewById(rootView, id);
            if (layTrial == null) break missingId;
            id = R.id.tv_beta;
            TextView tvBeta = ViewBindings.findChildViewById(rootView, id);
            if (tvBeta == null) break missingId;
            id = R.id.third_text_view;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) break missingId;
            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) break missingId;
            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) break missingId;
            return new VipPurchaseMaskBinding(rootView, layBackground, layVipGroup, titleTextView, firstTextView,
                    layBuyVip, layTrial, tvBeta, thirdTextView, ivRefresh, tvRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import io.belvinor.android.box.R;
import io.belvinor.android.box.main.domain.ExploreHeaderView;
import io.belvinor.android.box.ui.photo.BluetoothHeadsetBgPermissionTipsDialogView;
import io.belvinor.android.box.ui.photo.domain.VelroZaPermissionTipsDialogView;
import io.belvinor.android.box.ui.photo.domain.WatermarkEditAuthorDialogView;
import io.belvinor.android.box.ui.widget.ShiciTitleSelectorView;

/**
 * Ten root layouts share this class, and getRoot() always reads root. Variants 1, 3, 4 and 5
 * expect a LinearLayout.
 */
public final class GenshinRoleBinding implements ViewBinding {
    // Selects which layout this binding wraps; getRoot() casts accordingly
    public final int variant;
    public final View firstView;
    public final View secondView;
    public final ViewGroup root;
    // Variant 2 (ExploreHeaderView, explore_header): its named views; null in the other variants.
    public ImageView ivRecommend;
    public LinearLayout layMySubscribeWidget;
    public ShadowLayout layRecommend;
    public LinearLayout laySearch;
    public IndexedBinding layTopContent;

    /**
     * The variant passed in must agree with root's actual type.
     */
    public GenshinRoleBinding(ViewGroup viewGroup, View view, View view2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.firstView = view;
        this.secondView = view2;
    }

    /**
     * Binds an existing view as variant 1, so rootView must be a LinearLayout. i tracks the id
     * being checked, so the exception names the first missing child.
     */
    public static GenshinRoleBinding bind(View rootView) {
        int i = R.id.card;
        ImageView ivNextLanguage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card);
        if (ivNextLanguage != null) {
            i = 2131364235;
            TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, 2131364235);
            if (tv5 != null) {
                return new GenshinRoleBinding((LinearLayout) rootView, ivNextLanguage, tv5, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The view is inflated with rootContainer's layout params but is not attached, so the caller
     * must add it. The result is variant 3.
     */
    public static GenshinRoleBinding inflate(LayoutInflater inflater, FrameLayout rootContainer) {
        View rootView = inflater.inflate(2131558862, rootContainer, false);
        int i = R.id.iv_no_charging;
        ImageView ivNoCharging = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_no_charging);
        if (ivNoCharging != null) {
            i = 2131363721;
            // This child is looked up as a plain View, so any view type with this id passes the
            // check.
            View toolbar = ViewBindings.findChildViewById(rootView, 2131363721);
            if (toolbar != null) {
                return new GenshinRoleBinding((LinearLayout) rootView, ivNoCharging, toolbar, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates the title selector's selected mark and title into parent and binds them as the
     * title selector variant (9): firstView is the mark, secondView the title.
     */
    public static GenshinRoleBinding inflate(LayoutInflater inflater, ShiciTitleSelectorView parent) {
        inflater.inflate(R.layout.layout_shici_title_selector, parent);
        return new GenshinRoleBinding(parent, parent.findViewById(R.id.iv_selected), parent.findViewById(R.id.tv_title), 9);
    }

    /** The view this binding wraps (the explore header for variant 2, as WidgetLambdaDispatcher case 8 reads it). */
    public View getOwner() {
        return getRoot();
    }

    /** Genshin expedition chip (variant 3): the role's avatar image. */
    public ImageView getAvatar() {
        return (ImageView) this.firstView;
    }

    /** Genshin expedition chip (variant 3): the view that carries the status-coloured chip background. */
    public View getContainer() {
        return this.secondView;
    }

    /** The same chip background view as {@link #getContainer()}. */
    public View getBackground() {
        return this.secondView;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (ExploreHeaderView) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            case 6:
                return (VelroZaPermissionTipsDialogView) this.root;
            case 7:
                return (BluetoothHeadsetBgPermissionTipsDialogView) this.root;
            case 8:
                return (WatermarkEditAuthorDialogView) this.root;
            // Every value above 8, or below 0, is cast to the title selector.
            default:
                return (ShiciTitleSelectorView) this.root;
        }
    }

    public GenshinRoleBinding(ExploreHeaderView rootView, ImageView avatarMore, LinearLayout ivExit, ShadowLayout ivExport, LinearLayout ivShare, IndexedBinding avatarBinding) {
        this.variant = 2;
        this.root = rootView;
        this.firstView = avatarMore;
        this.secondView = ivExport;
        this.ivRecommend = avatarMore;
        this.layMySubscribeWidget = ivExit;
        this.layRecommend = ivExport;
        this.laySearch = ivShare;
        this.layTopContent = avatarBinding;
    }

    /**
     * Binds the explore header (variant 2) after explore_header was merged into it; i tracks
     * the id being checked, so the exception names the first missing child.
     */
    public static GenshinRoleBinding bind(ExploreHeaderView rootView) {
        int i = R.id.iv_recommend;
        ImageView ivRecommend = ViewBindings.findChildViewById(rootView, i);
        if (ivRecommend != null) {
            i = R.id.lay_my_subscribe_widget;
            LinearLayout layMySubscribeWidget = ViewBindings.findChildViewById(rootView, i);
            if (layMySubscribeWidget != null) {
                i = R.id.lay_recommend;
                ShadowLayout layRecommend = ViewBindings.findChildViewById(rootView, i);
                if (layRecommend != null) {
                    i = R.id.lay_search;
                    LinearLayout laySearch = ViewBindings.findChildViewById(rootView, i);
                    if (laySearch != null) {
                        i = R.id.lay_top_content;
                        View layTopContent = ViewBindings.findChildViewById(rootView, i);
                        if (layTopContent != null) {
                            return new GenshinRoleBinding(rootView, ivRecommend, layMySubscribeWidget, layRecommend, laySearch, IndexedBinding.bind(layTopContent));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public GenshinRoleBinding(BluetoothHeadsetBgPermissionTipsDialogView rootView, ImageView ivBgLeft, FrameLayout flRootContainer, FrameLayout flBgVisible, TextView scanner, TextView ttsSpeed) {
        this.variant = 7;
        this.root = rootView;
        this.firstView = flRootContainer;
        this.secondView = flBgVisible;
    }

    public GenshinRoleBinding(VelroZaPermissionTipsDialogView rootView, ImageView ivAudioPlayAndPause, ImageView ivSettings, FrameLayout flVolumeEnvelope, FrameLayout rlContent, TextView tvPlayPauseHint, TextView tvPlayPauseHint2, TextView tvSettingsHint) {
        this.variant = 6;
        this.root = rootView;
        this.firstView = flVolumeEnvelope;
        this.secondView = rlContent;
    }

    public GenshinRoleBinding(WatermarkEditAuthorDialogView rootView, EditText etAuthorNameInput, EditText etAuthorCompanyInput, ImageView ivCameraIcon, TextView tvPortraitTitle) {
        this.variant = 8;
        this.root = rootView;
        this.firstView = etAuthorNameInput;
        this.secondView = etAuthorCompanyInput;
    }

    public GenshinRoleBinding(ViewGroup viewGroup, ViewGroup viewGroup2, View view, View view2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.firstView = view;
        this.secondView = view2;
    }
}

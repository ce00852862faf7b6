package io.belvinor.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.iielse.switchbutton.SwitchView;
import io.belvinor.android.box.R;
import io.belvinor.android.box.setting.SettingItemView;

/**
 * View binding of fragment_advanced_setting: the advanced settings page (AdvancedSettingsFragment) with its
 * permission, background, update, cache and personalization rows, their switches and the red-envelope links.
 */
public final class FragmentAdvancedSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout rowDark;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchView switchPrivacy;
    @NonNull
    public final ConstraintLayout layPushPermission;
    @NonNull
    public final SwitchView switchVibrate;
    @NonNull
    public final ConstraintLayout layHideBackground;
    @NonNull
    public final SwitchView switchNotify;
    @NonNull
    public final ConstraintLayout layAutoStart;
    @NonNull
    public final ConstraintLayout layIgnoreBatteryOpt;
    @NonNull
    public final ConstraintLayout layAccessibility;
    @NonNull
    public final SwitchView switchSound;
    @NonNull
    public final ConstraintLayout layBackgroundDialog;
    @NonNull
    public final ConstraintLayout layPersonality;
    @NonNull
    public final SwitchView switchPersonalization;
    @NonNull
    public final ConstraintLayout layCache;
    @NonNull
    public final ConstraintLayout rowCache;
    @NonNull
    public final SettingItemView itemAbout;
    @NonNull
    public final SettingItemView layUpdate;
    @NonNull
    public final View updateLine;
    @NonNull
    public final ConstraintLayout layUpdateConfig;
    @NonNull
    public final LinearLayout layRedEnvelope;
    @NonNull
    public final ImageView ivEle;
    @NonNull
    public final ImageView ivMeituan;

    private FragmentAdvancedSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layContainer, @NonNull Toolbar toolbar, @NonNull ConstraintLayout rowDark, @NonNull TextView titleText, @NonNull SwitchView switchPrivacy, @NonNull ConstraintLayout layPushPermission, @NonNull SwitchView switchVibrate, @NonNull ConstraintLayout layHideBackground, @NonNull SwitchView switchNotify, @NonNull ConstraintLayout layAutoStart, @NonNull ConstraintLayout layIgnoreBatteryOpt, @NonNull ConstraintLayout layAccessibility, @NonNull SwitchView switchSound, @NonNull ConstraintLayout layBackgroundDialog, @NonNull ConstraintLayout layPersonality, @NonNull SwitchView switchPersonalization, @NonNull ConstraintLayout layCache, @NonNull ConstraintLayout rowCache, @NonNull SettingItemView itemAbout, @NonNull SettingItemView layUpdate, @NonNull View updateLine, @NonNull ConstraintLayout layUpdateConfig, @NonNull LinearLayout layRedEnvelope, @NonNull ImageView ivEle, @NonNull ImageView ivMeituan) {
        this.rootView = rootView;
        this.layContainer = layContainer;
        this.toolbar = toolbar;
        this.rowDark = rowDark;
        this.titleText = titleText;
        this.switchPrivacy = switchPrivacy;
        this.layPushPermission = layPushPermission;
        this.switchVibrate = switchVibrate;
        this.layHideBackground = layHideBackground;
        this.switchNotify = switchNotify;
        this.layAutoStart = layAutoStart;
        this.layIgnoreBatteryOpt = layIgnoreBatteryOpt;
        this.layAccessibility = layAccessibility;
        this.switchSound = switchSound;
        this.layBackgroundDialog = layBackgroundDialog;
        this.layPersonality = layPersonality;
        this.switchPersonalization = switchPersonalization;
        this.layCache = layCache;
        this.rowCache = rowCache;
        this.itemAbout = itemAbout;
        this.layUpdate = layUpdate;
        this.updateLine = updateLine;
        this.layUpdateConfig = layUpdateConfig;
        this.layRedEnvelope = layRedEnvelope;
        this.ivEle = ivEle;
        this.ivMeituan = ivMeituan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_advanced_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdvancedSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lay_container;
            LinearLayout layContainer = ViewBindings.findChildViewById(rootView, id);
            if (layContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.row_dark;
            ConstraintLayout rowDark = ViewBindings.findChildViewById(rootView, id);
            if (rowDark == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.switch_privacy;
            SwitchView switchPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (switchPrivacy == null) {
                break missingId;
            }
            id = R.id.lay_push_permission;
            ConstraintLayout layPushPermission = ViewBindings.findChildViewById(rootView, id);
            if (layPushPermission == null) {
                break missingId;
            }
            id = R.id.switch_vibrate;
            SwitchView switchVibrate = ViewBindings.findChildViewById(rootView, id);
            if (switchVibrate == null) {
                break missingId;
            }
            id = R.id.lay_hide_background;
            ConstraintLayout layHideBackground = ViewBindings.findChildViewById(rootView, id);
            if (layHideBackground == null) {
                break missingId;
            }
            id = R.id.switch_notify;
            SwitchView switchNotify = ViewBindings.findChildViewById(rootView, id);
            if (switchNotify == null) {
                break missingId;
            }
            id = R.id.lay_auto_start;
            ConstraintLayout layAutoStart = ViewBindings.findChildViewById(rootView, id);
            if (layAutoStart == null) {
                break missingId;
            }
            id = R.id.lay_ignore_battery_opt;
            ConstraintLayout layIgnoreBatteryOpt = ViewBindings.findChildViewById(rootView, id);
            if (layIgnoreBatteryOpt == null) {
                break missingId;
            }
            id = R.id.lay_accessibility;
            ConstraintLayout layAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (layAccessibility == null) {
                break missingId;
            }
            id = R.id.switch_sound;
            SwitchView switchSound = ViewBindings.findChildViewById(rootView, id);
            if (switchSound == null) {
                break missingId;
            }
            id = R.id.lay_background_dialog;
            ConstraintLayout layBackgroundDialog = ViewBindings.findChildViewById(rootView, id);
            if (layBackgroundDialog == null) {
                break missingId;
            }
            id = R.id.lay_personality;
            ConstraintLayout layPersonality = ViewBindings.findChildViewById(rootView, id);
            if (layPersonality == null) {
                break missingId;
            }
            id = R.id.switch_personalization;
            SwitchView switchPersonalization = ViewBindings.findChildViewById(rootView, id);
            if (switchPersonalization == null) {
                break missingId;
            }
            id = R.id.lay_cache;
            ConstraintLayout layCache = ViewBindings.findChildViewById(rootView, id);
            if (layCache == null) {
                break missingId;
            }
            id = R.id.row_cache;
            ConstraintLayout rowCache = ViewBindings.findChildViewById(rootView, id);
            if (rowCache == null) {
                break missingId;
            }
            id = R.id.item_about;
            SettingItemView itemAbout = ViewBindings.findChildViewById(rootView, id);
            if (itemAbout == null) {
                break missingId;
            }
            id = R.id.lay_update;
            SettingItemView layUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layUpdate == null) {
                break missingId;
            }
            id = R.id.update_line;
            View updateLine = ViewBindings.findChildViewById(rootView, id);
            if (updateLine == null) {
                break missingId;
            }
            id = R.id.lay_update_config;
            ConstraintLayout layUpdateConfig = ViewBindings.findChildViewById(rootView, id);
            if (layUpdateConfig == null) {
                break missingId;
            }
            id = R.id.lay_red_envelope;
            LinearLayout layRedEnvelope = ViewBindings.findChildViewById(rootView, id);
            if (layRedEnvelope == null) {
                break missingId;
            }
            id = R.id.iv_ele;
            ImageView ivEle = ViewBindings.findChildViewById(rootView, id);
            if (ivEle == null) {
                break missingId;
            }
            id = R.id.iv_meituan;
            ImageView ivMeituan = ViewBindings.findChildViewById(rootView, id);
            if (ivMeituan == null) {
                break missingId;
            }
            return new FragmentAdvancedSettingBinding((LinearLayout) rootView, layContainer, toolbar, rowDark, titleText, switchPrivacy, layPushPermission, switchVibrate, layHideBackground, switchNotify, layAutoStart, layIgnoreBatteryOpt, layAccessibility, switchSound, layBackgroundDialog, layPersonality, switchPersonalization, layCache, rowCache, itemAbout, layUpdate, updateLine, layUpdateConfig, layRedEnvelope, ivEle, ivMeituan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

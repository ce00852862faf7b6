package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.setting.SettingItemView;

/**
 * Views of the "Mine" settings page (app.settings.SettingsFragment), as MineClickListener reads
 * them: the user header (avatar, title, income and pyramid-tips entries with their texts as
 * WidgetUtils.updateIncomeHeader sets them, customer service icon), the VIP
 * entry, the setting rows with their divider lines, the more-apps list and the footer texts.
 * Layout fragment_mine_settings.
 */
public final class MineSettingsBinding implements ViewBinding {
  @NonNull public final NestedScrollView rootView;
  @NonNull public final View layHeader;
  @NonNull public final View layHeaderDivider;
  @NonNull public final View layHeaderIncome;
  @NonNull public final View layHeaderPyramidTips;
  @NonNull public final TextView tvHeaderTitle;
  @NonNull public final TextView tvHeaderIncome;
  @NonNull public final TextView tvPyramidTips;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final ImageView ivCustomerService;
  @NonNull public final View layVip;
  @NonNull public final SettingItemView layMySubscribeWidget;
  @NonNull public final SettingItemView layTools;
  @NonNull public final View lineTools;
  @NonNull public final SettingItemView layLanguages;
  @NonNull public final View lineLanguages;
  @NonNull public final SettingItemView layWatchWe;
  @NonNull public final SettingItemView layGoodReputation;
  @NonNull public final SettingItemView layShare;
  @NonNull public final SettingItemView layAdvancedSetting;
  @NonNull public final SettingItemView layHelp;
  @NonNull public final View linHelp;
  @NonNull public final SettingItemView layAbout;
  @NonNull public final TextView tvMoreAppsTitle;
  @NonNull public final View layMoreApp;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View footerLayout;
  @NonNull public final TextView labelText;
  @NonNull public final TextView hintText;
  @NonNull public final TextView tvCopyright;

  private MineSettingsBinding(@NonNull View root) {
    this.rootView = (NestedScrollView) root;
    this.layHeader = find(root, io.belvinor.android.box.R.id.lay_header);
    this.layHeaderDivider = find(root, io.belvinor.android.box.R.id.lay_header_divider);
    this.layHeaderIncome = find(root, io.belvinor.android.box.R.id.lay_header_income);
    this.layHeaderPyramidTips = find(root, io.belvinor.android.box.R.id.lay_header_pyramid_tips);
    this.tvHeaderTitle = find(root, io.belvinor.android.box.R.id.tv_header_title);
    this.tvHeaderIncome = find(root, io.belvinor.android.box.R.id.tv_header_income);
    this.tvPyramidTips = find(root, io.belvinor.android.box.R.id.tv_pyramid_tips);
    this.ivAvatar = find(root, io.belvinor.android.box.R.id.iv_avatar);
    this.ivCustomerService = find(root, io.belvinor.android.box.R.id.iv_customer_service);
    this.layVip = find(root, io.belvinor.android.box.R.id.lay_vip);
    this.layMySubscribeWidget = find(root, io.belvinor.android.box.R.id.lay_my_subscribe_widget);
    this.layTools = find(root, io.belvinor.android.box.R.id.lay_tools);
    this.lineTools = find(root, io.belvinor.android.box.R.id.line_tools);
    this.layLanguages = find(root, io.belvinor.android.box.R.id.lay_languages);
    this.lineLanguages = find(root, io.belvinor.android.box.R.id.line_languages);
    this.layWatchWe = find(root, io.belvinor.android.box.R.id.lay_watch_we);
    this.layGoodReputation = find(root, io.belvinor.android.box.R.id.lay_good_reputation);
    this.layShare = find(root, io.belvinor.android.box.R.id.lay_share);
    this.layAdvancedSetting = find(root, io.belvinor.android.box.R.id.lay_advanced_setting);
    this.layHelp = find(root, io.belvinor.android.box.R.id.lay_help);
    this.linHelp = find(root, io.belvinor.android.box.R.id.lin_help);
    this.layAbout = find(root, io.belvinor.android.box.R.id.lay_about);
    this.tvMoreAppsTitle = find(root, io.belvinor.android.box.R.id.tv_more_apps_title);
    this.layMoreApp = find(root, io.belvinor.android.box.R.id.lay_more_app);
    this.recyclerView = find(root, io.belvinor.android.box.R.id.recycler_view);
    this.footerLayout = find(root, io.belvinor.android.box.R.id.footer_layout);
    this.labelText = find(root, io.belvinor.android.box.R.id.label_text);
    this.hintText = find(root, io.belvinor.android.box.R.id.hint_text);
    this.tvCopyright = find(root, io.belvinor.android.box.R.id.tv_copyright);
  }

  /** A missing view fails as view bindings do, naming its id. */
  @SuppressWarnings("unchecked")
  private static <V extends View> V find(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return (V) view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(io.belvinor.android.box.R.layout.fragment_mine_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingsBinding bind(@NonNull View root) {
    return new MineSettingsBinding(root);
  }
}

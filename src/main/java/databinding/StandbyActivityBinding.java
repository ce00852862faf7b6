package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.viewbinding.ItemTextBinding;
import io.belvinor.android.box.standby.StandbyRootFrameLayout;
import io.belvinor.android.box.standby.ui.StandbySettingView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding of the standby page's layout, built by ActionDispatcher case 4; fields are the views it finds, by id. */
public final class StandbyActivityBinding implements ViewBinding {
  @NonNull
  public final StandbyRootFrameLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ItemTextBinding settingBar;

  @NonNull
  public final StandbySettingView settingView;

  @NonNull
  public final ViewPager2 pager;

  public StandbyActivityBinding(@NonNull StandbyRootFrameLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ItemTextBinding settingBar,
      @NonNull StandbySettingView settingView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.settingBar = settingBar;
    this.settingView = settingView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public StandbyRootFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The standby page's views under the names its click and fade actions use (standby.StandbyViewAction):
   * the three controls that fade together while the pager settles (the indicator and the two image
   * buttons) and the settings bar, the overlay whose root the guide's confirm click hides.
   */
  @NonNull
  public View getFirstView() {
    return indicator;
  }

  @NonNull
  public View getSecondView() {
    return firstImage;
  }

  @NonNull
  public View getThirdView() {
    return secondImage;
  }

  @NonNull
  public ItemTextBinding getBinding() {
    return settingBar;
  }
}

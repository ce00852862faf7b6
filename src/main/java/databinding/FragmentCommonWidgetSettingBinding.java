package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.lihang.ShadowLayout;
import io.belvinor.android.box.view.easyselector.EasySelector;

/** View binding of the layout that MainSettingsBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentCommonWidgetSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EasySelector selector;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final EasySelector secondSelector;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShadowLayout firstShadowLayout;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final ShadowLayout secondShadowLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final View plainView;

  @NonNull
  public final EasySelector thirdSelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  public FragmentCommonWidgetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasySelector selector,
      @NonNull CheckBox checkBox,
      @NonNull CheckBox secondCheckBox,
      @NonNull EasySelector secondSelector,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull ComposeView composeView,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout linearLayout,
      @NonNull ShadowLayout firstShadowLayout,
      @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull FrameLayout firstFrameLayout,
      @NonNull ShadowLayout secondShadowLayout,
      @NonNull FrameLayout secondFrameLayout,
      @NonNull FrameLayout thirdFrameLayout,
      @NonNull View plainView,
      @NonNull EasySelector thirdSelector,
      @NonNull Toolbar toolbar,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText,
      @NonNull TextView fourthText,
      @NonNull TextView fifthText,
      @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.selector = selector;
    this.checkBox = checkBox;
    this.secondCheckBox = secondCheckBox;
    this.secondSelector = secondSelector;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.composeView = composeView;
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
    this.firstShadowLayout = firstShadowLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.secondShadowLayout = secondShadowLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.plainView = plainView;
    this.thirdSelector = thirdSelector;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

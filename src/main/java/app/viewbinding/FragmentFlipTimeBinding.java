package app.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.belvinor.android.box.view.FlipTimeNumLayout;

/** View binding of the layout that FlipTimeBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentFlipTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlipTimeNumLayout layoutTop;

  @NonNull
  public final FlipTimeNumLayout layoutTop2;

  @NonNull
  public final FlipTimeNumLayout layoutMid;

  @NonNull
  public final FlipTimeNumLayout layoutMid2;

  @NonNull
  public final FlipTimeNumLayout layoutBot;

  @NonNull
  public final FlipTimeNumLayout layoutBot2;

  @NonNull
  public final RelativeLayout tvDayRelative;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView layoutTitleTop;

  @NonNull
  public final TextView layoutTitleMid;

  @NonNull
  public final TextView layoutTitleBot;

  @NonNull
  public final TextView layoutTitleMs;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvVipTips;

  public FragmentFlipTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlipTimeNumLayout layoutTop,
      @NonNull FlipTimeNumLayout layoutTop2,
      @NonNull FlipTimeNumLayout layoutMid,
      @NonNull FlipTimeNumLayout layoutMid2,
      @NonNull FlipTimeNumLayout layoutBot,
      @NonNull FlipTimeNumLayout layoutBot2,
      @NonNull RelativeLayout tvDayRelative,
      @NonNull View maskView,
      @NonNull TextView layoutTitleTop,
      @NonNull TextView layoutTitleMid,
      @NonNull TextView layoutTitleBot,
      @NonNull TextView layoutTitleMs,
      @NonNull TextView tvTips1,
      @NonNull TextView tvTips2,
      @NonNull TextView tvTips3,
      @NonNull TextView tvVipTips) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.layoutTop2 = layoutTop2;
    this.layoutMid = layoutMid;
    this.layoutMid2 = layoutMid2;
    this.layoutBot = layoutBot;
    this.layoutBot2 = layoutBot2;
    this.tvDayRelative = tvDayRelative;
    this.maskView = maskView;
    this.layoutTitleTop = layoutTitleTop;
    this.layoutTitleMid = layoutTitleMid;
    this.layoutTitleBot = layoutTitleBot;
    this.layoutTitleMs = layoutTitleMs;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

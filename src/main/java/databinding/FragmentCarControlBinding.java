package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.belvinor.android.box.R;

/**
 * Views of fragment_car_control (the car control page, CarControlFragment), one field per view its
 * callers read (CarControlHandler, CarPositionUpdater, DialogDismissAction), looked up by the ids
 * the view names give.
 */
public final class FragmentCarControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final View cardContainer;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final View layLogin;

  @NonNull
  public final View secondRow;

  @NonNull
  public final View thirdRow;

  @NonNull
  public final View layControlGroup;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View layStart;

  @NonNull
  public final View layLook;

  @NonNull
  public final View layLock;

  @NonNull
  public final TextView tvAddress;

  public FragmentCarControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView startIcon,
      @NonNull View cardContainer,
      @NonNull TextView label1,
      @NonNull TextView label3,
      @NonNull TextView label5,
      @NonNull TextView label6,
      @NonNull View layLogin,
      @NonNull View secondRow,
      @NonNull View thirdRow,
      @NonNull View layControlGroup,
      @NonNull TextView tvTips,
      @NonNull ImageView ivLocation,
      @NonNull TextView subtitleText,
      @NonNull View layStart,
      @NonNull View layLook,
      @NonNull View layLock,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.cardContainer = cardContainer;
    this.label1 = label1;
    this.label3 = label3;
    this.label5 = label5;
    this.label6 = label6;
    this.layLogin = layLogin;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.layControlGroup = layControlGroup;
    this.tvTips = tvTips;
    this.ivLocation = ivLocation;
    this.subtitleText = subtitleText;
    this.layStart = layStart;
    this.layLook = layLook;
    this.layLock = layLock;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private static <T extends View> T required(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static FragmentCarControlBinding bind(@NonNull View rootView) {
    return new FragmentCarControlBinding((FrameLayout) rootView,
        required(rootView, R.id.start_icon),
        required(rootView, R.id.card_container),
        required(rootView, R.id.label1),
        required(rootView, R.id.label3),
        required(rootView, R.id.label5),
        required(rootView, R.id.label6),
        required(rootView, R.id.lay_login),
        required(rootView, R.id.second_row),
        required(rootView, R.id.third_row),
        required(rootView, R.id.lay_control_group),
        required(rootView, R.id.tv_tips),
        required(rootView, R.id.iv_location),
        required(rootView, R.id.subtitle_text),
        required(rootView, R.id.lay_start),
        required(rootView, R.id.lay_look),
        required(rootView, R.id.lay_lock),
        required(rootView, R.id.tv_address));
  }
}

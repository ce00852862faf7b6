package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import io.belvinor.android.box.R;

/**
 * Binding of the when-locked charging animation page (layout 2131558782): the player or image that
 * shows the animation, the percent label, and the preview buttons.
 */
public final class ChargingLockedBinding implements ViewBinding {
  public final FrameLayout root;
  public final PlayerView playerView;
  public final ImageView ivImage;
  public final TextView titleLabel;
  public final LinearLayout previewBtnGroup;
  public final TextView btnUse;
  public final TextView btnDetail;
  public final ImageView vipMark;

  private ChargingLockedBinding(FrameLayout root, PlayerView playerView, ImageView ivImage, TextView titleLabel,
      LinearLayout previewBtnGroup, TextView btnUse, TextView btnDetail, ImageView vipMark) {
    this.root = root;
    this.playerView = playerView;
    this.ivImage = ivImage;
    this.titleLabel = titleLabel;
    this.previewBtnGroup = previewBtnGroup;
    this.btnUse = btnUse;
    this.btnDetail = btnDetail;
    this.vipMark = vipMark;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChargingLockedBinding bind(@NonNull View rootView) {
    return new ChargingLockedBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.player_view),
        rootView.findViewById(R.id.iv_image),
        rootView.findViewById(R.id.title_label),
        rootView.findViewById(R.id.preview_btn_group),
        rootView.findViewById(R.id.btn_use),
        rootView.findViewById(R.id.btn_detail),
        rootView.findViewById(R.id.vip_mark));
  }
}

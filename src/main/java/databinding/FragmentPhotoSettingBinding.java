package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import io.belvinor.android.box.view.easyselector.EasySelector;

/** View binding of the layout that PhotoSettingBindingInflater inflates; fields are the views it finds, by id. */
public final class FragmentPhotoSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ComposeView previewCompose;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EasySelector easySelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvColor;

  public FragmentPhotoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView photoList,
      @NonNull ImageView previewImage,
      @NonNull FrameLayout previewContainer,
      @NonNull ComposeView previewCompose,
      @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout footerContainer,
      @NonNull NestedScrollView scrollView,
      @NonNull EasySelector easySelector,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvRight1,
      @NonNull TextView tvFps,
      @NonNull TextView tvCpu,
      @NonNull TextView tvMemory,
      @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.photoList = photoList;
    this.previewImage = previewImage;
    this.previewContainer = previewContainer;
    this.previewCompose = previewCompose;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.scrollView = scrollView;
    this.easySelector = easySelector;
    this.toolbar = toolbar;
    this.tvRight1 = tvRight1;
    this.tvFps = tvFps;
    this.tvCpu = tvCpu;
    this.tvMemory = tvMemory;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

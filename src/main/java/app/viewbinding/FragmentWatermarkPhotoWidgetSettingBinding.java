package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import io.belvinor.android.box.view.InterceptFrameLayout;

/** View binding of the layout that WatermarkPhotoWidgetSettingInflater inflates; fields are the views it finds, by id. */
public final class FragmentWatermarkPhotoWidgetSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layPhotoSelector;

  @NonNull
  public final LinearLayout layEditSign;

  @NonNull
  public final InterceptFrameLayout widgetPreview;

  public FragmentWatermarkPhotoWidgetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layPhotoSelector,
      @NonNull LinearLayout layEditSign,
      @NonNull InterceptFrameLayout widgetPreview) {
    this.rootView = rootView;
    this.layPhotoSelector = layPhotoSelector;
    this.layEditSign = layEditSign;
    this.widgetPreview = widgetPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

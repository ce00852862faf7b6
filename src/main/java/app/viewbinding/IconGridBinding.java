/*
 * Holds sixteen child views of a ConstraintLayout root, eight ImageViews and eight TextViews, as
 * public final fields set once in the constructor; getRoot returns the root. Nothing is looked up
 * here, so the caller decides which view fills which field.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconGridBinding implements ViewBinding {
  /**
   * The text fields are declared in alphabetical order, which is also their order among the
   * constructor's parameters.
   */
  @NonNull
  public final TextView textCameraSettingsFillLighting;

  @NonNull
  public final TextView textCameraSettingsFocus;

  @NonNull
  public final TextView textCameraSettingsHDMailCamera;

  @NonNull
  public final TextView textCameraSettingsLC;

  @NonNull
  public final TextView textCameraSettingsLF;

  @NonNull
  public final TextView textCameraSettingsMF;

  @NonNull
  public final TextView textCameraSettingsOIS;

  @NonNull
  public final TextView textCameraSettingsProfessionMode;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagImageProfessionMode;

  @NonNull
  public final ImageView tagImg1;

  @NonNull
  public final ImageView tagImg2;

  @NonNull
  public final ImageView tagImg3;

  @NonNull
  public final ImageView tagImg4;

  @NonNull
  public final ImageView tagImg5;

  @NonNull
  public final ImageView tagImg6;

  @NonNull
  public final ImageView tagImg7;

  /**
   * Parameters come in a different order from the field declarations: the root, then the eight
   * images with tagImageProfessionMode first, then the eight texts; a caller passing arguments by
   * position must follow this list, not the fields.
   */
  public IconGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tagImageProfessionMode, @NonNull ImageView tagImg1,
      @NonNull ImageView tagImg2, @NonNull ImageView tagImg3,
      @NonNull ImageView tagImg4, @NonNull ImageView tagImg5,
      @NonNull ImageView tagImg6, @NonNull ImageView tagImg7,
      @NonNull TextView textCameraSettingsFillLighting, @NonNull TextView textCameraSettingsFocus,
      @NonNull TextView textCameraSettingsHDMailCamera, @NonNull TextView textCameraSettingsLC,
      @NonNull TextView textCameraSettingsLF, @NonNull TextView textCameraSettingsMF,
      @NonNull TextView textCameraSettingsOIS,
      @NonNull TextView textCameraSettingsProfessionMode) {
    // Assignments go by name, so their order here has no effect; two same-typed arguments swapped
    // at the call site would still compile.
    this.rootView = rootView;
    this.textCameraSettingsFillLighting = textCameraSettingsFillLighting;
    this.textCameraSettingsFocus = textCameraSettingsFocus;
    this.textCameraSettingsHDMailCamera = textCameraSettingsHDMailCamera;
    this.textCameraSettingsLC = textCameraSettingsLC;
    this.textCameraSettingsLF = textCameraSettingsLF;
    this.textCameraSettingsMF = textCameraSettingsMF;
    this.textCameraSettingsOIS = textCameraSettingsOIS;
    this.textCameraSettingsProfessionMode = textCameraSettingsProfessionMode;
    this.tagImageProfessionMode = tagImageProfessionMode;
    this.tagImg1 = tagImg1;
    this.tagImg2 = tagImg2;
    this.tagImg3 = tagImg3;
    this.tagImg4 = tagImg4;
    this.tagImg5 = tagImg5;
    this.tagImg6 = tagImg6;
    this.tagImg7 = tagImg7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

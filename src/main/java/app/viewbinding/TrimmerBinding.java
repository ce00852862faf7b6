/*
 * Wraps a LinearLayout root and its VideoTrimmerView in final fields; getRoot returns the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.box.view.videotrim.VideoTrimmerView;

public final class TrimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VideoTrimmerView trimmer;

  /**
   * Stores both references as passed, with no lookup or checks.
   */
  public TrimmerBinding(@NonNull LinearLayout rootView, @NonNull VideoTrimmerView trimmer) {
    this.rootView = rootView;
    this.trimmer = trimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds two ComposeView references passed to its constructor and reports the first as the
 * binding's root. The class has no factory, so callers create both views and construct it
 * directly.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposePairBinding implements ViewBinding {
  @NonNull
  public final ComposeView firstCompose;

  @NonNull
  public final ComposeView secondCompose;

  public ComposePairBinding(@NonNull ComposeView firstCompose,
      @NonNull ComposeView secondCompose) {
    this.firstCompose = firstCompose;
    this.secondCompose = secondCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return firstCompose;
  }
}

/*
 * Holds a LinearLayout root with a FrameLayout container, a RecyclerView and a Toolbar, all passed
 * in ready-made through the constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the four references without checking that they are children of root.
   */
  public RecyclerToolbarBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout root, the single view to attach for the whole screen.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}

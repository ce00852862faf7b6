/*
 * Inflates the recycler_item_genshin_milestone layout into a FrameLayout and exposes its text
 * views through a binding. inflate() always adds the new view to the parent, then looks up each
 * required child in a fixed order. The first one not found ends the search and raises a
 * NullPointerException naming that id. Only when every lookup succeeds is the binding built, with
 * the root cast to ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

public final class CounterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  /** Resin count "current/max" of the Genshin resin widget. */
  @NonNull
  public final TextView tvResin;

  @NonNull
  public final TextView tvResinTimeTitle;

  /** Time until resin is full. */
  @NonNull
  public final TextView tvResinTime;

  /** Message shown in place of the resin fields when there is no note. */
  @NonNull
  public final TextView tvException;

  /**
   * Stores references without checks; with ten TextView parameters in a row, swapping two
   * arguments still compiles but binds the wrong view to a field.
   */
  public CounterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView tvResin,
      @NonNull TextView tvResinTimeTitle, @NonNull TextView tvResinTime,
      @NonNull TextView tvException) {
    this.rootLayout = rootLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.tvResin = tvResin;
    this.tvResinTimeTitle = tvResinTimeTitle;
    this.tvResinTime = tvResinTime;
    this.tvException = tvException;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FrameLayout parent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // FrameLayout; the next step then attaches the view unconditionally. Calling inflate twice
    // therefore adds two items to the parent.
    View rootView = inflater.inflate(R.layout.recycler_item_genshin_milestone, parent, false);
    parent.addView(rootView);
    // id is set before each lookup so the error below names the view that was missing.
    int id;
    // A break jumps past the return to the error lines with id still holding the failing lookup.
    // For example, if tv_resin is absent, id is R.id.tv_resin and tv_resin_time_title through
    // tv_exception are never searched. The root is already in the parent when this happens.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches below the root, not the root itself. The generic result is cast
      // at this assignment, so a view of another type under the id throws ClassCastException here.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.tv_resin;
      TextView tvResin = ViewBindings.findChildViewById(rootView, id);
      if (tvResin == null) {
        break missingId;
      }

      id = R.id.tv_resin_time_title;
      TextView tvResinTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResinTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_resin_time;
      TextView tvResinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResinTime == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      // Reached only when all lookups found their view; the root must be a ConstraintLayout or the
      // cast throws.
      return new CounterBinding((ConstraintLayout) rootView, textOne, textTwo, textThree, textFour,
          textFive, textSix, tvResin, tvResinTimeTitle, tvResinTime, tvException);
    }
    // getResourceName returns the package:type/entry form, so for a missing tv_exception the
    // message ends in id/tv_exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

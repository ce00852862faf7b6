/*
 * Inflates the recycler_item_milestone_banner layout into a FrameLayout and binds twenty views
 * below its ConstraintLayout root. These are six LinearLayouts and seven TextViews with generic
 * names, plus the note rows, message text and update-time text. inflate() adds the new view to the
 * parent before any lookup, then checks each id in a fixed order. The first absent id stops the
 * search and raises a NullPointerException naming it. Only a complete set of views reaches the
 * constructor.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.belvinor.android.box.R;

public final class StatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * linearOne to linearSix and textOne to textSeven are filled from ids of exactly those names
   * (R.id.linearOne and so on) by inflate().
   */
  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final LinearLayout linearSix;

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

  @NonNull
  public final TextView textSeven;

  // The Genshin note widget's rows (resin, boss discounts, realm currency, expeditions and the
  // expedition avatars), its message line and its debug update time.
  @NonNull
  public final LinearLayout llResin;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llHomeCoin;

  @NonNull
  public final LinearLayout llExpedition;

  @NonNull
  public final LinearLayout llRoleExpeditions;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Takes twenty-one views (the root, eleven LinearLayouts and nine TextViews) and stores them
   * unchecked. The call inside inflate() must pass them in this same order, since swapping two of
   * one type still compiles.
   */
  public StatsBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull LinearLayout linearThree,
      @NonNull LinearLayout linearFour, @NonNull LinearLayout linearFive,
      @NonNull LinearLayout linearSix, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull LinearLayout llResin, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llHomeCoin, @NonNull LinearLayout llExpedition, @NonNull LinearLayout llRoleExpeditions, @NonNull TextView tvException, @NonNull TextView tvUpdateTime) {
    this.rootLayout = rootLayout;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.linearSix = linearSix;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.llResin = llResin;
    this.llDiscount = llDiscount;
    this.llHomeCoin = llHomeCoin;
    this.llExpedition = llExpedition;
    this.llRoleExpeditions = llRoleExpeditions;
    this.tvException = tvException;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FrameLayout parent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from the
    // FrameLayout before the explicit add.
    View rootView = inflater.inflate(R.layout.recycler_item_milestone_banner, parent, false);
    // The add happens unconditionally and before any check, so each call adds one more view to the
    // parent, and the view stays attached even if a lookup then fails.
    parent.addView(rootView);
    // id is set before each lookup so the error below names the view that was missing.
    int id;
    // A break leaves the block with id holding the lookup that failed. For example, if
    // ll_home_coin is absent, id is R.id.ll_home_coin, and ll_expedition through tv_update_time
    // are never searched.
    missingId: {
      id = R.id.linearOne;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // at this assignment, so a view of another type under the id throws ClassCastException here.
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.linearTwo;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.linearThree;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.linearFour;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = R.id.linearFive;
      LinearLayout linearFive = ViewBindings.findChildViewById(rootView, id);
      if (linearFive == null) {
        break missingId;
      }

      id = R.id.linearSix;
      LinearLayout linearSix = ViewBindings.findChildViewById(rootView, id);
      if (linearSix == null) {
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

      id = R.id.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // From here the ids are snake_case while the fields are camel case: ll_home_coin fills
      // llHomeCoin and ll_role_expeditions fills llRoleExpeditions.
      id = R.id.ll_resin;
      LinearLayout llResin = ViewBindings.findChildViewById(rootView, id);
      if (llResin == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_home_coin;
      LinearLayout llHomeCoin = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCoin == null) {
        break missingId;
      }

      id = R.id.ll_expedition;
      LinearLayout llExpedition = ViewBindings.findChildViewById(rootView, id);
      if (llExpedition == null) {
        break missingId;
      }

      id = R.id.ll_role_expeditions;
      LinearLayout llRoleExpeditions = ViewBindings.findChildViewById(rootView, id);
      if (llRoleExpeditions == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root must also be a ConstraintLayout
      // or this cast throws.
      return new StatsBinding((ConstraintLayout) rootView, linearOne, linearTwo, linearThree,
          linearFour, linearFive, linearSix, textOne, textTwo, textThree, textFour, textFive,
          textSix, textSeven, llResin, llDiscount, llHomeCoin, llExpedition, llRoleExpeditions, tvException, tvUpdateTime);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_update_time yields a
    // message ending in id/tv_update_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

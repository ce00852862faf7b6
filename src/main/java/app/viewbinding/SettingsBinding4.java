/*
 * Holds references to a page with a LinearLayout root: a toolbar, a NestedScrollView, seven
 * ConstraintLayout rows, a frame, a switch and seven text views. It has only a constructor and
 * getRoot(), so whoever inflates the layout must look up each view and pass it in.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.switchbutton.SwitchView;

public final class SettingsBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final ConstraintLayout rowFour;

  @NonNull
  public final ConstraintLayout rowFive;

  @NonNull
  public final ConstraintLayout rowSix;

  @NonNull
  public final ConstraintLayout rowSeven;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Parameters of one type come in runs (seven rows, seven texts), so swapping two arguments
   * compiles but binds the wrong view. Each reference is stored unchecked in a final field, so a
   * different view tree needs a new binding.
   */
  public SettingsBinding4(@NonNull LinearLayout rootLayout, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout rowOne, @NonNull ConstraintLayout rowTwo,
      @NonNull ConstraintLayout rowThree, @NonNull ConstraintLayout rowFour,
      @NonNull ConstraintLayout rowFive, @NonNull ConstraintLayout rowSix,
      @NonNull ConstraintLayout rowSeven, @NonNull FrameLayout frameLayout,
      @NonNull SwitchView switchView, @NonNull Toolbar toolbar, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven) {
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.frameLayout = frameLayout;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout passed first to the constructor, the view callers attach;
    // scrollView and the rows are reached only through their own fields.
    return rootLayout;
  }
}

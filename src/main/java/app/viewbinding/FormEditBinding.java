/*
 * Keeps references to the views of a form layout: three AppCompatEditText inputs, a check box,
 * labels, hint and error text views, a guideline, an icon, a toolbar and nested constraint and
 * frame containers. Callers read input and change the other views through these public final
 * references, and getRoot gives the constraint-layout root to attach. The object holds nothing
 * beyond those references, which are set once in the constructor.
 */
package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class FormEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final CheckBox agreeBox;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatEditText thirdInput;

  /**
   * A Guideline is an invisible anchor for ConstraintLayout constraints; moving it through this
   * reference shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  /**
   * firstInput, secondInput and thirdInput share one type, as do the labels, hint and error texts,
   * so passing them out of order compiles and binds the wrong views.
   */
  public FormEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull CheckBox agreeBox, @NonNull AppCompatEditText firstInput,
      @NonNull AppCompatEditText secondInput, @NonNull AppCompatEditText thirdInput,
      @NonNull Guideline guideline, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull ConstraintLayout footerLayout,
      @NonNull FrameLayout frameThree, @NonNull Toolbar toolbar, @NonNull TextView hintText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.agreeBox = agreeBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.footerLayout = footerLayout;
    this.frameThree = frameThree;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

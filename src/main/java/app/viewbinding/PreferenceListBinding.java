/*
 * Holds references to the views of a long list layout under a LinearLayout root: seven check
 * boxes, eleven constraint-layout rows, fifteen text views, a SwitchView, a toolbar, a nested
 * linear layout and a frame. The fields carry letter suffixes, and the getters after getRoot give
 * most of them the layout's names by returning a fixed letter. Callers can use either form, since
 * both reach the same view objects set once by the constructor. A change here must keep the
 * letter-to-name mapping right.
 */
package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.switchbutton.SwitchView;

public final class PreferenceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxA;

  @NonNull
  public final CheckBox checkBoxB;

  @NonNull
  public final CheckBox checkBoxC;

  @NonNull
  public final CheckBox checkBoxD;

  @NonNull
  public final CheckBox checkBoxE;

  @NonNull
  public final CheckBox checkBoxF;

  @NonNull
  public final CheckBox checkBoxG;

  @NonNull
  public final ConstraintLayout rowA;

  @NonNull
  public final ConstraintLayout rowB;

  @NonNull
  public final ConstraintLayout rowC;

  @NonNull
  public final ConstraintLayout rowD;

  @NonNull
  public final ConstraintLayout rowE;

  @NonNull
  public final ConstraintLayout rowF;

  @NonNull
  public final ConstraintLayout rowG;

  @NonNull
  public final ConstraintLayout rowH;

  @NonNull
  public final ConstraintLayout rowI;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final ConstraintLayout rowJ;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout rowK;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textK;

  @NonNull
  public final TextView textL;

  @NonNull
  public final TextView textM;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textO;

  /**
   * With seven CheckBox, eleven ConstraintLayout and fifteen TextView parameters, any swap within
   * one type compiles. Because every named getter returns a fixed letter, a swapped argument
   * makes, for example, getCheckboxMonday hand back another day's box.
   */
  public PreferenceListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxA,
      @NonNull CheckBox checkBoxB, @NonNull CheckBox checkBoxC, @NonNull CheckBox checkBoxD,
      @NonNull CheckBox checkBoxE, @NonNull CheckBox checkBoxF, @NonNull CheckBox checkBoxG,
      @NonNull ConstraintLayout rowA, @NonNull ConstraintLayout rowB,
      @NonNull ConstraintLayout rowC, @NonNull ConstraintLayout rowD,
      @NonNull ConstraintLayout rowE, @NonNull ConstraintLayout rowF,
      @NonNull ConstraintLayout rowG, @NonNull ConstraintLayout rowH,
      @NonNull ConstraintLayout rowI, @NonNull LinearLayout groupLayout,
      @NonNull ConstraintLayout rowJ, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout rowK, @NonNull SwitchView switchView, @NonNull Toolbar toolbar,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
      @NonNull TextView textD, @NonNull TextView textE, @NonNull TextView textF,
      @NonNull TextView textG, @NonNull TextView textH, @NonNull TextView textI,
      @NonNull TextView textJ, @NonNull TextView textK, @NonNull TextView textL,
      @NonNull TextView textM, @NonNull TextView textN, @NonNull TextView textO) {
    this.rootView = rootView;
    this.checkBoxA = checkBoxA;
    this.checkBoxB = checkBoxB;
    this.checkBoxC = checkBoxC;
    this.checkBoxD = checkBoxD;
    this.checkBoxE = checkBoxE;
    this.checkBoxF = checkBoxF;
    this.checkBoxG = checkBoxG;
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.rowD = rowD;
    this.rowE = rowE;
    this.rowF = rowF;
    this.rowG = rowG;
    this.rowH = rowH;
    this.rowI = rowI;
    this.groupLayout = groupLayout;
    this.rowJ = rowJ;
    this.frameLayout = frameLayout;
    this.rowK = rowK;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
    this.textH = textH;
    this.textI = textI;
    this.textJ = textJ;
    this.textK = textK;
    this.textL = textL;
    this.textM = textM;
    this.textN = textN;
    this.textO = textO;
  }

  /**
   * Returns the outer LinearLayout. groupLayout is a different LinearLayout field, so code
   * attaching the screen must use this one.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /*
   * The layout's own names for the lettered views, as the settings callers read them. A view
   * binding takes its views in the order of their ids, and aapt numbers ids by name, so the
   * letters follow the names alphabetically: the seven week-day check boxes run Friday to
   * Wednesday, and the text views run from the background title to the work-time clear button
   * (textN, the usage-access state label, sits between tvUsagePermission and tvWorkTimeClear).
   */

  @NonNull
  public CheckBox getCheckboxFriday() {
    // Friday comes first only because its name sorts first. Code that walks the boxes Monday to
    // Sunday must read checkBoxB, F, G, E, A, C, D in that order, not A to G.
    return checkBoxA;
  }

  @NonNull
  public CheckBox getCheckboxMonday() {
    return checkBoxB;
  }

  @NonNull
  public CheckBox getCheckboxSaturday() {
    return checkBoxC;
  }

  @NonNull
  public CheckBox getCheckboxSunday() {
    return checkBoxD;
  }

  @NonNull
  public CheckBox getCheckboxThursday() {
    return checkBoxE;
  }

  @NonNull
  public CheckBox getCheckboxTuesday() {
    return checkBoxF;
  }

  /**
   * Wednesday sorts last of the seven names, so it takes the last box, G. Adding another box whose
   * name sorts earlier would shift every letter after it.
   */
  @NonNull
  public CheckBox getCheckboxWednesday() {
    return checkBoxG;
  }

  /**
   * Text getters run from textA to textM in name order and then jump to textO, so a getter must be
   * re-pointed whenever a text view is added or removed ahead of it in that order.
   */
  @NonNull
  public TextView getTvBackgroundTitle() {
    return textA;
  }

  @NonNull
  public TextView getTvBossName() {
    return textB;
  }

  @NonNull
  public TextView getTvDinnerEndTitle() {
    return textC;
  }

  @NonNull
  public TextView getTvDinnerStartTitle() {
    return textD;
  }

  /**
   * The three clear labels for dinner, lunch and work time land on textE, textK and textO. They
   * sit far apart because sorting goes by the whole name, not by role.
   */
  @NonNull
  public TextView getTvDinnerTimeClear() {
    return textE;
  }

  @NonNull
  public TextView getTvEarningsTitle() {
    return textF;
  }

  @NonNull
  public TextView getTvEndTitle() {
    return textG;
  }

  @NonNull
  public TextView getTvHourWage() {
    return textH;
  }

  @NonNull
  public TextView getTvLunchEndTitle() {
    return textI;
  }

  @NonNull
  public TextView getTvLunchStartTitle() {
    return textJ;
  }

  @NonNull
  public TextView getTvLunchTimeClear() {
    return textK;
  }

  @NonNull
  public TextView getTvStartTitle() {
    return textL;
  }

  @NonNull
  public TextView getTvUsagePermission() {
    return textM;
  }

  /**
   * Returns textO, skipping textN. textN has no named getter and is reached only through its
   * field.
   */
  @NonNull
  public TextView getTvWorkTimeClear() {
    return textO;
  }


  /*
   * The setting rows by the same rule: their ids sort from the background row (rowA, not read by
   * name) through lay_boss ... lay_lunch_start_time (rowB-rowI), the group layout, lay_start_time
   * (rowJ), the frame, and lay_usage_permission (rowK).
   */

  @NonNull
  public ConstraintLayout getLayBoss() {
    // Row getters start at rowB, so rowA has no named getter. It still takes a letter, which is
    // why the start-time row is rowJ, not rowI.
    return rowB;
  }

  @NonNull
  public ConstraintLayout getLayDinnerEndTime() {
    return rowC;
  }

  @NonNull
  public ConstraintLayout getLayDinnerStartTime() {
    return rowD;
  }

  @NonNull
  public ConstraintLayout getLayEndTime() {
    return rowE;
  }

  @NonNull
  public ConstraintLayout getLayHourWage() {
    return rowF;
  }

  @NonNull
  public ConstraintLayout getLayIgnoreBatteryOpt() {
    return rowG;
  }

  @NonNull
  public ConstraintLayout getLayLunchEndTime() {
    return rowH;
  }

  @NonNull
  public ConstraintLayout getLayLunchStartTime() {
    return rowI;
  }

  /**
   * In the constructor, rowJ follows groupLayout and rowK follows frameLayout, so the last two
   * rows sit apart from rowB to rowI in the argument list.
   */
  @NonNull
  public ConstraintLayout getLayStartTime() {
    return rowJ;
  }

  @NonNull
  public ConstraintLayout getLayUsagePermission() {
    return rowK;
  }
}

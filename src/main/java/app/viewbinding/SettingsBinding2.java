/*
 * Holds references for a layout under a LinearLayout root: two SwitchView toggles, thirty-three
 * Button fields numbered optionButton1 to optionButton33, one EditText, a footer ConstraintLayout,
 * a toolbar and a title. The constructor takes all forty views in one fixed order and stores each
 * in a public final field, and getRoot returns the root. Nothing here records which number matches
 * which option, so callers rely on the numbering alone.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.switchbutton.SwitchView;

public final class SettingsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the library SwitchView rather than a platform switch, so code working with these two
   * fields uses that class's API.
   */
  @NonNull
  public final SwitchView switchA;

  @NonNull
  public final SwitchView switchB;

  /**
   * The numeral is part of each name only; there is no array, so code that treats the buttons
   * alike must list each field by hand or gather them into its own collection.
   */
  @NonNull
  public final Button optionButton1;

  @NonNull
  public final Button optionButton2;

  @NonNull
  public final Button optionButton3;

  @NonNull
  public final Button optionButton4;

  @NonNull
  public final Button optionButton5;

  @NonNull
  public final Button optionButton6;

  @NonNull
  public final Button optionButton7;

  @NonNull
  public final Button optionButton8;

  @NonNull
  public final Button optionButton9;

  @NonNull
  public final Button optionButton10;

  @NonNull
  public final Button optionButton11;

  @NonNull
  public final Button optionButton12;

  @NonNull
  public final Button optionButton13;

  @NonNull
  public final Button optionButton14;

  @NonNull
  public final Button optionButton15;

  @NonNull
  public final Button optionButton16;

  @NonNull
  public final Button optionButton17;

  @NonNull
  public final Button optionButton18;

  @NonNull
  public final Button optionButton19;

  @NonNull
  public final Button optionButton20;

  @NonNull
  public final Button optionButton21;

  @NonNull
  public final Button optionButton22;

  @NonNull
  public final Button optionButton23;

  @NonNull
  public final Button optionButton24;

  @NonNull
  public final Button optionButton25;

  @NonNull
  public final Button optionButton26;

  @NonNull
  public final Button optionButton27;

  @NonNull
  public final Button optionButton28;

  @NonNull
  public final Button optionButton29;

  @NonNull
  public final Button optionButton30;

  @NonNull
  public final Button optionButton31;

  @NonNull
  public final Button optionButton32;

  @NonNull
  public final Button optionButton33;

  /**
   * The only text-entry view here. This class keeps no copy of its text, so its contents are read
   * from the view itself when needed.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * An androidx.appcompat Toolbar, so an AppCompatActivity can install it as its action bar with
   * setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * With thirty-three Button parameters in a row, passing two of them swapped (say, the views for
   * optionButton4 and optionButton5) compiles cleanly and makes each name reach the other's view.
   * The two switches carry the same risk, so callers must match this exact order.
   */
  public SettingsBinding2(@NonNull LinearLayout rootView, @NonNull SwitchView switchA,
      @NonNull SwitchView switchB, @NonNull Button optionButton1, @NonNull Button optionButton2,
      @NonNull Button optionButton3, @NonNull Button optionButton4, @NonNull Button optionButton5,
      @NonNull Button optionButton6, @NonNull Button optionButton7, @NonNull Button optionButton8,
      @NonNull Button optionButton9, @NonNull Button optionButton10, @NonNull Button optionButton11,
      @NonNull Button optionButton12, @NonNull Button optionButton13,
      @NonNull Button optionButton14, @NonNull Button optionButton15,
      @NonNull Button optionButton16, @NonNull Button optionButton17,
      @NonNull Button optionButton18, @NonNull Button optionButton19,
      @NonNull Button optionButton20, @NonNull Button optionButton21,
      @NonNull Button optionButton22, @NonNull Button optionButton23,
      @NonNull Button optionButton24, @NonNull Button optionButton25,
      @NonNull Button optionButton26, @NonNull Button optionButton27,
      @NonNull Button optionButton28, @NonNull Button optionButton29,
      @NonNull Button optionButton30, @NonNull Button optionButton31,
      @NonNull Button optionButton32, @NonNull Button optionButton33,
      @NonNull EditText inputText, @NonNull ConstraintLayout footerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.switchA = switchA;
    this.switchB = switchB;
    this.optionButton1 = optionButton1;
    this.optionButton2 = optionButton2;
    this.optionButton3 = optionButton3;
    this.optionButton4 = optionButton4;
    this.optionButton5 = optionButton5;
    this.optionButton6 = optionButton6;
    this.optionButton7 = optionButton7;
    this.optionButton8 = optionButton8;
    this.optionButton9 = optionButton9;
    this.optionButton10 = optionButton10;
    this.optionButton11 = optionButton11;
    this.optionButton12 = optionButton12;
    this.optionButton13 = optionButton13;
    this.optionButton14 = optionButton14;
    this.optionButton15 = optionButton15;
    this.optionButton16 = optionButton16;
    this.optionButton17 = optionButton17;
    this.optionButton18 = optionButton18;
    this.optionButton19 = optionButton19;
    this.optionButton20 = optionButton20;
    this.optionButton21 = optionButton21;
    this.optionButton22 = optionButton22;
    this.optionButton23 = optionButton23;
    this.optionButton24 = optionButton24;
    this.optionButton25 = optionButton25;
    this.optionButton26 = optionButton26;
    this.optionButton27 = optionButton27;
    this.optionButton28 = optionButton28;
    this.optionButton29 = optionButton29;
    this.optionButton30 = optionButton30;
    this.optionButton31 = optionButton31;
    this.optionButton32 = optionButton32;
    this.optionButton33 = optionButton33;
    this.inputText = inputText;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

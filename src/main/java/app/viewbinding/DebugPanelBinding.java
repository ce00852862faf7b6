/*
 * Holds final references to the views of one screen: a FrameLayout root, 34 Buttons, two
 * ComposeViews, four SwitchViews from the switchbutton library, two EditTexts, seven TextViews,
 * two inner FrameLayouts and a Toolbar. The class does no inflating or lookup of its own. A caller
 * finds every view first and passes them all to the single constructor. After that the references
 * never change, and getRoot, which ViewBinding requires, hands back the root for attaching.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.switchbutton.SwitchView;

/**
 * The class is final and has no setters, so its references cannot be repointed. Binding a
 * re-inflated layout means building a new instance.
 */
public final class DebugPanelBinding implements ViewBinding {
   /**
    * This is the view getRoot returns. It is kept here as a FrameLayout, and getRoot widens it to
    * View to match the ViewBinding interface.
    */
   @NonNull
   public final FrameLayout rootView;

   /**
    * The numbers 01 to 34 carry no order or action inside this class. Each Button is simply the
    * one passed in that constructor slot.
    */
   @NonNull
   public final Button button01;

   @NonNull
   public final Button button02;

   @NonNull
   public final Button button03;

   @NonNull
   public final Button button04;

   @NonNull
   public final Button button05;

   @NonNull
   public final Button button06;

   @NonNull
   public final Button button07;

   @NonNull
   public final Button button08;

   @NonNull
   public final Button button09;

   @NonNull
   public final Button button10;

   @NonNull
   public final Button button11;

   @NonNull
   public final Button button12;

   @NonNull
   public final Button button13;

   @NonNull
   public final Button button14;

   @NonNull
   public final Button button15;

   @NonNull
   public final Button button16;

   @NonNull
   public final Button button17;

   @NonNull
   public final Button button18;

   @NonNull
   public final Button button19;

   @NonNull
   public final Button button20;

   @NonNull
   public final Button button21;

   @NonNull
   public final Button button22;

   @NonNull
   public final Button button23;

   @NonNull
   public final Button button24;

   @NonNull
   public final Button button25;

   @NonNull
   public final Button button26;

   @NonNull
   public final Button button27;

   @NonNull
   public final Button button28;

   @NonNull
   public final Button button29;

   @NonNull
   public final Button button30;

   @NonNull
   public final Button button31;

   @NonNull
   public final Button button32;

   @NonNull
   public final Button button33;

   @NonNull
   public final Button button34;

   /**
    * These are two ComposeView hosts. This class only stores them, so any Compose content has to
    * be set on them by the caller.
    */
   @NonNull
   public final ComposeView composeTop;

   @NonNull
   public final ComposeView composeBottom;

   /**
    * switchMain, switchAlt, switchExtra and switchLast are SwitchView toggles from the
    * switchbutton library, not platform Switch widgets. Their state is therefore read and set
    * through that library's API.
    */
   @NonNull
   public final SwitchView switchMain;

   @NonNull
   public final EditText inputPrimary;

   @NonNull
   public final EditText inputSecondary;

   /**
    * statusText is one of seven TextViews, alongside textOne to textSix. All of them share a type,
    * so only their constructor position tells them apart.
    */
   @NonNull
   public final TextView statusText;

   @NonNull
   public final SwitchView switchAlt;

   @NonNull
   public final SwitchView switchExtra;

   @NonNull
   public final FrameLayout frameTop;

   @NonNull
   public final FrameLayout frameBottom;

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
   public final SwitchView switchLast;

   public DebugPanelBinding(@NonNull FrameLayout rootView, @NonNull Button button01,
       @NonNull Button button02, @NonNull Button button03, @NonNull Button button04,
       @NonNull Button button05, @NonNull Button button06, @NonNull Button button07,
       @NonNull Button button08, @NonNull Button button09, @NonNull Button button10,
       @NonNull Button button11, @NonNull Button button12, @NonNull Button button13,
       @NonNull Button button14, @NonNull Button button15, @NonNull Button button16,
       @NonNull Button button17, @NonNull Button button18, @NonNull Button button19,
       @NonNull Button button20, @NonNull Button button21, @NonNull Button button22,
       @NonNull Button button23, @NonNull Button button24, @NonNull Button button25,
       @NonNull Button button26, @NonNull Button button27, @NonNull Button button28,
       @NonNull Button button29, @NonNull Button button30, @NonNull Button button31,
       @NonNull Button button32, @NonNull Button button33, @NonNull Button button34,
       @NonNull ComposeView composeTop, @NonNull ComposeView composeBottom,
       @NonNull SwitchView switchMain, @NonNull EditText inputPrimary,
       @NonNull EditText inputSecondary, @NonNull TextView statusText,
       @NonNull SwitchView switchAlt, @NonNull SwitchView switchExtra, @NonNull FrameLayout frameTop,
       @NonNull FrameLayout frameBottom, @NonNull Toolbar toolbar, @NonNull TextView textOne,
       @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
       @NonNull TextView textFive, @NonNull TextView textSix, @NonNull SwitchView switchLast) {
     this.rootView = rootView;
     this.button01 = button01;
     this.button02 = button02;
     this.button03 = button03;
     this.button04 = button04;
     this.button05 = button05;
     this.button06 = button06;
     this.button07 = button07;
     this.button08 = button08;
     this.button09 = button09;
     this.button10 = button10;
     this.button11 = button11;
     this.button12 = button12;
     this.button13 = button13;
     this.button14 = button14;
     this.button15 = button15;
     this.button16 = button16;
     this.button17 = button17;
     this.button18 = button18;
     this.button19 = button19;
     this.button20 = button20;
     this.button21 = button21;
     this.button22 = button22;
     this.button23 = button23;
     this.button24 = button24;
     this.button25 = button25;
     this.button26 = button26;
     this.button27 = button27;
     this.button28 = button28;
     this.button29 = button29;
     this.button30 = button30;
     this.button31 = button31;
     this.button32 = button32;
     this.button33 = button33;
     this.button34 = button34;
     this.composeTop = composeTop;
     this.composeBottom = composeBottom;
     this.switchMain = switchMain;
     this.inputPrimary = inputPrimary;
     this.inputSecondary = inputSecondary;
     this.statusText = statusText;
     this.switchAlt = switchAlt;
     this.switchExtra = switchExtra;
     this.frameTop = frameTop;
     this.frameBottom = frameBottom;
     this.toolbar = toolbar;
     this.textOne = textOne;
     this.textTwo = textTwo;
     this.textThree = textThree;
     this.textFour = textFour;
     this.textFive = textFive;
     this.textSix = textSix;
     this.switchLast = switchLast;
   }

   /**
    * Returns the same FrameLayout object on every call. No lookup or cast is involved.
    */
   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }
 }

/*
 * Implements several single-method callback interfaces from AndroidX, Compose, ConstraintLayout,
 * Sentry and other libraries, so one object can be handed to any of them. Each callback forwards
 * its arguments unchanged to a static helper and returns that helper's result. Where a callback
 * has several possible helpers, the kind fixed at construction picks one in a switch. A kind that
 * no case lists goes to the switch's default branch. Callbacks with a single helper ignore kind.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.exoplayer2.e.f.d;
import com.applovin.exoplayer2.g.e.g;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.a.a_2;
import com.applovin.exoplayer2.j.i;
import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.m.o;
import com.yalantis.ucrop.UCropActivity;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

/** Implements many single-method interfaces; {@code kind} selects the body to run. */
public final class DispatchAdapter implements g_2.a_2, SnapPositionInLayout, DoubleFunction, VisualTransformation, Interpolator, p.b, g.a_2, OnApplyWindowInsetsListener, ScopeCallback, HintUtils.SentryHintFallback, HintUtils.SentryConsumer {
  /**
   * Set once in the constructor and never changed, so an instance always takes the same branch in
   * each switch. For example, kind 9 makes getInterpolation use its second helper, while
   * fromBundle falls to its default.
   */
  public final int kind;

  public DispatchAdapter(int kind) {
    this.kind = kind;
  }

  /**
   * Kinds 0, 1, 16 and 19 to 23 each pick a listed factory. Any other kind, including 17 and 18,
   * uses the default factory.
   */
  @Override
  public g_2 fromBundle(Bundle bundle) {
    switch (kind) {
      case 0:
        return a_2.OooO00o(bundle);
      case 1:
        return a_2.a_3.OooO00o(bundle);
      case 16:
        return com.applovin.exoplayer2.b.d.OooO00o(bundle);
      case 19:
        return com.applovin.exoplayer2.i.a_2.OooO00o(bundle);
      case 20:
        return com.applovin.exoplayer2.j.c.c_2.OooO0O0(bundle);
      case 21:
        return com.applovin.exoplayer2.j.c.e.OooO00o(bundle);
      case 22:
        return i.OooO00o(bundle);
      case 23:
        return com.applovin.exoplayer2.m.b.OooO00o(bundle);
      default:
        return o.OooO00o(bundle);
    }
  }

  /**
   * Kinds 8 to 13 each select one Transition helper. Every other kind, such as 0 or 14, uses the
   * default one, so an unlisted kind still returns a value.
   */
  @Override
  public float getInterpolation(float input) {
    switch (kind) {
      case 8:
        return Transition.OooO00o(input);
      case 9:
        return Transition.OooO0oo(input);
      case 10:
        return Transition.OooO0o(input);
      case 11:
        return Transition.OooO0o0(input);
      case 12:
        return Transition.OooO0OO(input);
      case 13:
        return Transition.OooO0oO(input);
      default:
        return Transition.OooO0O0(input);
    }
  }

  /**
   * Only kind 17 takes the first helper. All other kinds pass the five ints to the default helper.
   */
  @Override
  public boolean evaluate(int numerator, int bitDepth, int baseRegister, int frameRate, int erpCoefficient) {
    switch (kind) {
      case 17:
        return d.OooO0O0(numerator, bitDepth, baseRegister, frameRate, erpCoefficient);
      default:
        return g.OooO00o(numerator, bitDepth, baseRegister, frameRate, erpCoefficient);
    }
  }

  /**
   * The cast runs before the helper, so a value of another type fails with ClassCastException.
   */
  @Override
  public void invoke(Object value, m section) {
    com.applovin.exoplayer2.a.a_2.OooOOOo((com.applovin.exoplayer2.a.b) value, section);
  }

  /**
   * Ignores kind and returns the helper's insets result directly.
   */
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    return UCropActivity.OooOOo(v, insets);
  }

  @Override
  public TransformedText filter(AnnotatedString text) {
    return VisualTransformation.Companion.OooO00o(text);
  }

  /**
   * Kind 2 uses the companion helper and every other kind uses the pager helper, with the argument
   * order kept.
   */
  @Override
  public int position(int itemSize, int availableSize, int density, int decorSize, int index) {
    switch (kind) {
      case 2:
        return SnapPositionInLayout.Companion.OooO00o(itemSize, availableSize, density, decorSize, index);
      default:
        return PagerStateKt.OooO00o(itemSize, availableSize, density, decorSize, index);
    }
  }

  /**
   * Both accept overloads ignore kind and hand their arguments straight to HintUtils.
   */
  @Override
  public void accept(Object value) {
    HintUtils.OooO0Oo(value);
  }

  @Override
  public void accept(Object value, Class type) {
    HintUtils.OooO0OO(value, type);
  }

  /**
   * Kinds 4 and 5 use ColorSpaces helpers. Any other kind, for example 3, uses the Rgb helper.
   */
  @Override
  public double invoke(double param) {
    switch (kind) {
      case 4:
        return ColorSpaces.OooO00o(param);
      case 5:
        return ColorSpaces.OooO0O0(param);
      default:
        return Rgb.OooO0oo(param);
    }
  }

  /**
   * Kind 26 passes the scope to the session capture helper and every other kind passes it to the
   * tracing helper.
   */
  @Override
  public void run(IScope scope) {
    switch (kind) {
      case 26:
        SessionCaptureStrategy.OooO00o(scope);
        return;
      default:
        TracingUtils.OooO0Oo(scope);
        return;
    }
  }
}

/*
 * A Function0 whose single invoke picks its work from the id given at construction, using the
 * stored activity either in a log string or as the launch context for the VIP purchase page.
 */
package app.lifecycle;

import android.app.Activity;

import app.explore3.ActivityLauncher;

import io.belvinor.android.box.arch.AppLifecycle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.core.os.BundleKt;

import app.home.popup.HomeDialogLifecycleCallbacks;

public final class LifecycleLogger implements Function0 {
   public final int id;
   public final Activity activity;

   public LifecycleLogger(Activity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   // Ids 0 to 2 build log messages; any other id opens the purchase page.
   public Object invoke() {
      int id = this.id;
      Activity activity = this.activity;
      switch(id) {
      case 0: {
         AppLifecycle lifecycle = AppLifecycle.INSTANCE;
         return "onActivityResumed activity=" + activity;
      }
      case 1: {
         AppLifecycle lifecycle = AppLifecycle.INSTANCE;
         return "onActivityPaused activity=" + activity + " ";
      }
      case 2:
         return "SplashActivity onAdLoaded false  " + activity;
      default:
         // The flag is static, so it is seen process-wide and not just by this activity.
         HomeDialogLifecycleCallbacks.shouldShowHomeDialog = true;
         Pair[] pairs = new Pair[1];
         Boolean toLifePurchase = Boolean.TRUE;
         pairs[0] = new Pair("to_life_purchase", toLifePurchase);
         // The Bundle holds exactly one entry, to_life_purchase = true, built from the one-element
         // pair array.
         ActivityLauncher.openVipPurchasePage(activity, BundleKt.bundleOf(pairs));
         // This branch returns Unit while ids 0 to 2 return a String, so callers get a different
         // result type depending on the id.
         return Unit.INSTANCE;
      }
   }
}

/*
 * Options wrapper around a Bundle whose equals compares contents rather than references: null
 * bundles, then sizes, then key sets, then each value in turn. hashCode relies on the key set
 * alone, which agrees with equals.
 */
package auth.api;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class BundleWrapper implements Api.ApiOptions {
   public final Bundle bundle;
   public static final BundleWrapper EMPTY;

   static {
      Bundle emptyBundle = new Bundle();
      // EMPTY wraps one shared Bundle; changing that bundle would affect every user of EMPTY.
      EMPTY = new BundleWrapper(emptyBundle);
   }

   public BundleWrapper(Bundle bundle) {
      this.bundle = bundle;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof BundleWrapper)) {
         return false;
      } else {
         BundleWrapper otherWrapper = (BundleWrapper)other;
         BaseBundle thisBundle = this.bundle;
         BaseBundle otherBundle = otherWrapper.bundle;
         // If either bundle is null, the two are equal only when both are null.
         if (thisBundle != null && otherBundle != null) {
            // Equal sizes plus containsAll below mean the two key sets are identical, e.g. {a,b}
            // against {a,c} fails on containsAll.
            if (thisBundle.size() != otherBundle.size()) {
               return false;
            }
            Set keys = thisBundle.keySet();
            if (!keys.containsAll(otherBundle.keySet())) {
               return false;
            } else {
               Iterator iterator = keys.iterator();

               while(iterator.hasNext()) {
                  String key = (String)iterator.next();
                  // Values are compared with equals, so array values match only when they are the
                  // same array instance.
                  if (!Objects.equal(thisBundle.get(key), otherBundle.get(key))) {
                     return false;
                  }
               }

               return true;
            }
         } else {
            return thisBundle == otherBundle;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Only the key set is hashed, so bundles with equal keys but different values collide; equal
      // wrappers still hash alike.
      return Arrays.hashCode(new Object[]{this.bundle == null ? null : this.bundle.keySet()});
   }
}

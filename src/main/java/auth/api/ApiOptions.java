/*
 * Api options holding an enabled flag and an account name, both copied from a PurchaseManager
 * builder, with value-based equality and hashing.
 */
package auth.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import app.push2.PurchaseManager;

public final class ApiOptions implements Api.ApiOptions {
   public final String accountName;
   public final boolean enabled;
   public static final ApiOptions DEFAULT;

   static {
      // DEFAULT is built with first set to FALSE, so enabled is false; accountName is whatever
      // second holds after this constructor.
      PurchaseManager builder = new PurchaseManager(6, false);
      builder.first = Boolean.FALSE;
      DEFAULT = new ApiOptions(builder);
   }

   public ApiOptions(PurchaseManager builder) {
      // Unboxing means builder.first must be a non-null Boolean, or construction throws
      // NullPointerException.
      this.enabled = (Boolean)builder.first;
      this.accountName = (String)builder.second;
   }

   @Override
    public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ApiOptions)) {
         return false;
      } else {
         ApiOptions otherOptions = (ApiOptions)other;
         otherOptions.getClass();
         // Objects.equal(null, null) is always true, so equality reduces to matching enabled flags
         // and then matching account names.
         return !Objects.equal(null, null) ? false : (this.enabled == otherOptions.enabled ? Objects.equal(this.accountName, otherOptions.accountName) : false);
      }
   }

   @Override
    public final int hashCode() {
      // The constant null slot adds the same value to every hash, which keeps hashCode consistent
      // with equals.
      return Arrays.hashCode(new Object[]{null, this.enabled, this.accountName});
   }
}

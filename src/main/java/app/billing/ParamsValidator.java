/*
 * Null check as a Consumer: accept throws IllegalArgumentException on null and ignores any other
 * value.
 */
package app.billing;

import java.util.function.Consumer;

public final class ParamsValidator implements Consumer {

   @Override
   public final void accept(Object productDetailsHolder) {
      if (productDetailsHolder == null) {
         throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
      }
   }
}

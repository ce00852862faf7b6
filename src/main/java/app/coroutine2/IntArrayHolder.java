/*
 * Builds a static int table sized by VerificationResource.values(2) and sets entry 1 to 1 when the
 * class loads.
 */
package app.coroutine2;

import handlers.VerificationResource;

public  abstract class IntArrayHolder {
  public static final int[] lookup = new int[VerificationResource.values(2).length];

  static {
    try {
      IntArrayHolder.lookup[1] = 1;
    } catch (NoSuchFieldError ignored) {
    }

  }
}

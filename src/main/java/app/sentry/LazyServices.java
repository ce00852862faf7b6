/*
 * Provides the billing manager and the link opener as lazy singletons, each built once by an
 * AdLogMessageSupplier on its first getter call.
 */
package app.sentry;

import app.billing2.BillingManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.page.AdLogMessageSupplier;

import vip2.LinkOpener;

public abstract class LazyServices {

   public static final Lazy firstServiceLazy;
   public static final Lazy secondServiceLazy;

   static {
      // Ids 2 and 3 select what each supplier builds; the getters cast to match, so changing an id
      // breaks the casts.
      firstServiceLazy = LazyKt.lazy(new AdLogMessageSupplier(2));
      secondServiceLazy = LazyKt.lazy(new AdLogMessageSupplier(3));
   }

   public static final BillingManager getBillingManager() {
      return (BillingManager)firstServiceLazy.getValue();
   }

   public static final LinkOpener getLinkOpener() {
      return (LinkOpener)secondServiceLazy.getValue();
   }
}

/*
 * Adapts a Consumer callback to MultiRoleHandler: each accepted value is cast to BillingResult and
 * passed to completeDeferred with the owner's directory.
 */
package app.billing;

import java.util.function.Consumer;

import app.core.MultiRoleHandler;
import com.android.billingclient.api.BillingResult;

public final class ForwardingConsumer implements Consumer {
   public final MultiRoleHandler track;
   public final Symbol owner;

   public ForwardingConsumer(Symbol broker, MultiRoleHandler params) {
      this.track = params;
      this.owner = broker;
   }

   @Override
   public final void accept(Object billingResult) {
      this.track.completeDeferred((BillingResult)billingResult, this.owner.directory);
   }
}

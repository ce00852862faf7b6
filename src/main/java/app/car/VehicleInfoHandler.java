/*
 * Handles replies to a vehicle-info request while the engine is being driven toward a requested
 * state. In branch 0, a NormelioVehicleInfoResponse either completes the operation by running
 * onStarted, or triggers another sendCarCommand with the next statusCode. In branch 1, a Throwable
 * always triggers that same retry. onStopped is never run here; it is only passed on to each new
 * sendCarCommand call.
 */
package app.car;

import io.belvinor.android.box.data.NormelioVehicleInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class VehicleInfoHandler implements Function1 {
   public final int branch;
   public final CarControlFragment owner;
   public final boolean refresh;
   public final Function0 onStopped;
   public final Function0 onStarted;

   /**
    * Builds the response branch (0). The parameter order differs from the error-branch
    * constructor.
    */
   public VehicleInfoHandler(boolean refresh, Function0 onStarted, CarControlFragment owner, Function0 onStopped) {
      branch = 0;
      this.refresh = refresh;
      this.onStarted = onStarted;
      this.owner = owner;
      this.onStopped = onStopped;
   }

   /**
    * Builds the error branch (1), which takes a Throwable in invoke.
    */
   public VehicleInfoHandler(CarControlFragment owner, boolean refresh, Function0 onStarted, Function0 onStopped) {
      branch = 1;
      this.owner = owner;
      this.refresh = refresh;
      this.onStarted = onStarted;
      this.onStopped = onStopped;
   }

   @Override
   public final Object invoke(Object x0) {
      switch (branch) {
         case 0:
            NormelioVehicleInfoResponse response = (NormelioVehicleInfoResponse) x0;
            boolean refresh = this.refresh;
            // Whichever direction was requested, this callback is the one run on completion.
            Function0 function0 = this.onStarted;
            CarControlFragment carControlFragment = this.owner;
            Function0 function01 = this.onStopped;
            // Finish once the engine state matches the request, otherwise send the command again.
            if (refresh) {
               if (response.getData().carIsStart()) {
                  function0.invoke();
               } else {
                  // Post-increment by hand: if statusCode is 3, sequence 3 is sent and the field
                  // becomes 4.
                  int sequence = carControlFragment.statusCode;
                  carControlFragment.statusCode = sequence + 1;
                  carControlFragment.sendCarCommand(refresh, sequence, function0, function01);
               }
            } else if (!response.getData().carIsStart()) {
               function0.invoke();
            } else {
               int sequence = carControlFragment.statusCode;
               carControlFragment.statusCode = sequence + 1;
               carControlFragment.sendCarCommand(refresh, sequence, function0, function01);
            }
            return Unit.INSTANCE;
         default:
            Throwable x = (Throwable) x0;
            CarControlFragment fragment = this.owner;
            fragment.sendCarCommand(
               this.refresh,
               fragment.statusCode++,
               this.onStarted,
               this.onStopped
            );
            return Unit.INSTANCE;
      }
   }
}

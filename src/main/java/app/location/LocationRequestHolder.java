package app.location;

import io.reactivex.ObservableEmitter;
/**
 * Holds one ObservableEmitter request; the reference cannot be reassigned after construction.
 */
public final class LocationRequestHolder {
   public final ObservableEmitter request;

   public LocationRequestHolder(ObservableEmitter request) {
      this.request = request;
   }
}

/*
 * Carries a single AMapLocation value in a final field for passing along.
 */
package app.location;

import com.amap.api.location.AMapLocation;

public final class LocationResult2 {
   public final AMapLocation location;

   public LocationResult2(AMapLocation location) {
      this.location = location;
   }
}

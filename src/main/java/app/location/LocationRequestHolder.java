package app.location;

import cache.CacheStore;

/**
 * Holds one CacheStore request; the reference cannot be reassigned after construction.
 */
public final class LocationRequestHolder {
   public final CacheStore request;

   public LocationRequestHolder(CacheStore request) {
      this.request = request;
   }
}

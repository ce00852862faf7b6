/*
 * An immutable record pairing a name and an enabled flag with a timestamp; note that the
 * constructor takes the timestamp first.
 */
package app.measurement;

public final class TimestampedValue {
   public final String name;
   public final boolean enabled;
   public final long timestamp;

   public TimestampedValue(long timestamp, String name, boolean enabled) {
      this.name = name;
      this.enabled = enabled;
      this.timestamp = timestamp;
   }

}

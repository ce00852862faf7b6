/*
 * Immutable value holding one timestamp; equality needs the exact same class and timestamp, and
 * hashCode XORs the long's two halves, then a fixed constant.
 */
package play.integrity.protocol;

public final class EventRecord {

    public final long eventTimestamp;

    public EventRecord(final long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof EventRecord && o.getClass() == this.getClass() && this.eventTimestamp == ((EventRecord)o).eventTimestamp);
    }

    @Override
    public final int hashCode() {
        return (int)(this.eventTimestamp >>> 32 ^ this.eventTimestamp) ^ 0xD4D2D6C0;
    }

    @Override
    public final String toString() {
        // The eventType shown is always 3; no field stores it.
        return androidx.compose.material3.OooO00o_2.OooOO0o(eventTimestamp, "EventRecord{eventType=3, eventTimestamp=", "}");
    }
}

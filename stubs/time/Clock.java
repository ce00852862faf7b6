// Stand-in for Google datatransport's time Clock (not served): BillingContext's event-store factory builds
// the event clock as Clock(26) and the uptime clock as Clock(25); the kind says which one it is.
package time;

public final class Clock {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }
}

/*
 * Holds one screen's name, referrer name and id, plus whether it was app-initiated, a timestamp
 * and a mutable sent flag. The three-argument constructor makes an auto screen with timestamp 0
 * and sent false.
 */
package app.measurement;

public final class ScreenInfo {
    public final String name;
    public final String referrerName;
    public final long id;
    public boolean sent;
    public final boolean appInitiated;
    public final long timestamp;

    public ScreenInfo(String name, String referrerName, long id, boolean appInitiated, long timestamp) {
        this.name = name;
        this.referrerName = referrerName;
        this.id = id;
        this.sent = false;
        this.appInitiated = appInitiated;
        this.timestamp = timestamp;
    }

    public ScreenInfo(String name, String referrerName, long id){
        this(name, referrerName, id, false, 0L);
    }
}

/*
 * Immutable snapshot of one channel's battery level and whether it is charging and connected.
 */
package app.airpods;

public final class ChannelConfig {
    public final int level;
    public final boolean charging;
    public final boolean connected;

    public ChannelConfig(int level, boolean charging, boolean connected) {
        this.level = level;
        this.charging = charging;
        this.connected = connected;
    }
}

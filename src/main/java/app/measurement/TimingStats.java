package app.measurement;

/**
 * Plain mutable holder of five long timing fields, without behavior.
 */
public final class TimingStats {
    public long minTime;
    public long maxTime;
    public long sumTime;
    public long countTime;
    public long lastTime;
}

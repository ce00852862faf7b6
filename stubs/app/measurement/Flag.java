// Stand-in for Firebase Analytics (measurement internals, not served): one config flag of MeasurementFlags.
package app.measurement;

/** A named flag: an explicit value wins, then the supplier's, then the default. */
public final class Flag {
    public final String key;
    private final Object defaultValue;
    private final Object testValue;
    private final ValueSupplier supplier;

    public Flag(String key, Object defaultValue, Object testValue, ValueSupplier supplier) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.testValue = testValue;
        this.supplier = supplier;
    }

    public Object get(Object override) {
        if (override != null) {
            return override;
        }
        Object supplied = supplier != null ? supplier.get() : null;
        return supplied != null ? supplied : defaultValue;
    }
}

package app.gms.certs;

// The message is produced by the supplier each time it is requested.
public final class LazyCheckResult extends CheckResult {
    public final ColorContext stringSupplier;

    public LazyCheckResult(ColorContext stringSupplier) {
        super(false, null, null);
        this.stringSupplier = stringSupplier;
    }

    @Override
    public final String getMessage() {
        try {
            return (String) stringSupplier.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * A stage that carries one granted flag and uses value equality, so two instances holding the same
 * flag count as equal.
 */
package obrenia;

public final class RequestPermission implements ObreNiaStage {
    public final boolean granted;

    public RequestPermission(boolean z) {
        this.granted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality rests only on granted, and hashCode uses the same field, so equal instances
        // hash alike. Any other type, including null, is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestPermission)) {
            return false;
        }
        return this.granted == ((RequestPermission) obj).granted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    @Override
    public final String toString() {
        return "RequestPermission(granted=" + this.granted + ")";
    }
}

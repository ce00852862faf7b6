/*
 * Four padding sides start as NaN, meaning unset, alongside a fallback value.
 */
package app.layout;

public final class PaddingSpec {
    public float right = Float.NaN;
    public float left = Float.NaN;
    public float top = Float.NaN;
    public float bottom = Float.NaN;
    public float defaultValue;

    public float valueOrDefault(float value) {
        Float value2;
        // NaN fails >= 0, so NaN or -1 yields defaultValue, while 4 yields 4.
        if (!(value >= 0)) {
            value2 = null;
        } else {
            value2 = value;
        }
        if (value2 != null) {
            value = value2.floatValue();
        } else {
            value = this.defaultValue;
        }
        return value;
    }
}

package app.chart.formatter;

/**
 * The chart code's value formatter (the copied MPAndroidChart renderers draw each entry's value
 * with it, as the library's ValueFormatter does): the text shown for a value, by default the
 * value as it is; subclasses (the size formatter's "GB" labels) give their own.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

/*
 * Keeps one shared formatter that writes year through milliseconds, joined by dashes, in the US
 * locale.
 */
package app.util.format;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
}

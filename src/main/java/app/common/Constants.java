/*
 * Holds one shared StringListConverter, constructed once at class load with argument 6.
 */
package app.common;

import app.blur.StringListConverter;

public abstract class Constants {
    public static final StringListConverter defaultConfig = new StringListConverter(6);
}

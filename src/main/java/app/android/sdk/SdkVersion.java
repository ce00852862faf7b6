/*
 * Reads the platform API level once, by reflection, so the class still initializes where
 * android.os.Build is absent. SDK_INT is null off-platform, on any failure, when the value is not
 * an Integer, or when it is not positive.
 */
package app.android.sdk;

import java.lang.reflect.Field;

public abstract class SdkVersion {

    public static final Integer SDK_INT;

    static {
        Integer version = null;

        try {
            Field versionField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
            Object rawValue = versionField.get(null);

            if (rawValue instanceof Integer) {
                version = (Integer) rawValue;
            }
        } catch (Throwable t) {
            version = null;
        }

        if (version == null || version <= 0) {
            version = null;
        }

        SDK_INT = version;
    }
}

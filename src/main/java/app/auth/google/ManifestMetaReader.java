/*
 * Reads a required string from the app's manifest meta-data. It fails loudly instead of returning
 * null.
 */
package app.auth.google;

import android.content.Context;

import app.callback2.CallbackDispatcher;

public final class ManifestMetaReader {
    public final static ManifestMetaReader INSTANCE = new ManifestMetaReader();
    public static CallbackDispatcher sharedConfig;

    public final static String getMetaDataString(Context context, String key) {
        try {
            // A key that is absent, or whose value is null, becomes an IllegalArgumentException
            // naming the key.
            String value = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString(key);
            if (value == null) {
                throw new IllegalArgumentException(key.concat(" is not found in manifest meta data"));
            } else {
                return value;
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked package-lookup exception, propagates unchanged
            // and unwrapped to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

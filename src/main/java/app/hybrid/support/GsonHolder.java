/*
 * Keeps one Gson instance, created at class load, that every caller of gson() receives.
 */
package app.hybrid.support;

import com.google.gson.Gson;

public abstract class GsonHolder {
    public static final Gson gson = new Gson();

    public static Gson gson() {
        return gson;
    }
}

package app.viewability;

import android.content.Context;

import java.util.ArrayList;

import app.sentry.AppContextHolder;

/**
 * What DnsCacheCheck's case 0 works on: the application context whose display metrics it
 * rescales, and the DisplayMetrics fields of the system Resources class chain found on its
 * first pass.
 */
public final class BottleRepository {
    /** Null until the first pass has walked the Resources class chain; then the fields it found. */
    public static ArrayList cachedFields;

    private BottleRepository() {
    }

    /** The application context (set when the application is created). */
    public static Context getContext() {
        return AppContextHolder.INSTANCE.contextOf();
    }
}

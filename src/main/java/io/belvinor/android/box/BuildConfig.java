package io.belvinor.android.box;

/**
 * The build's constants, as the Android build generates them: version 1.27.31 (build 384, as
 * CommonHeaders and the about screen state them) of the release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "io.belvinor.android.box";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 384;
    public static final String VERSION_NAME = "1.27.31";
    // Not the Google Play release: the income and pyramid headers and the China channel paths show.
    public static final boolean RELEASE_GOOGLE_PLAY = false;
}

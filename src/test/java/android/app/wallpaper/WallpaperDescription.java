// Test host only: Robolectric 4.18.1's wallpaper manager shadow names this Android 16 type in its
// methods; SDK 35's android-all has no such class, so the shadow, and WallpaperManager with it,
// would fail to load. An empty class of that name lets them load; no SDK 35 call uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}

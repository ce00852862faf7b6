package image.loader;

import android.content.Context;

import coil.ImageLoader;

import io.belvinor.android.box.MainApplication;

/**
 * Lazy, process-wide singleton that holds one ImageLoader.
 */
public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    public static volatile ImageLoader instance = null;

    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader instanceOrNull = instance;
        // Double-checked locking: the unsynchronized read skips the lock once set. Since the field
        // is volatile, that read only ever sees a fully built loader.
        if (instanceOrNull == null) {
            synchronized (ImageLoaderHolder.INSTANCE) {
                instanceOrNull = instance;
                if (instanceOrNull == null) {
                    Context applicationContext = context.getApplicationContext();
                    // Uses the application's own loader when it implements ImageLoaderProvider;
                    // otherwise builds a default one.
                    Object provider = applicationContext instanceof ImageLoaderProvider ? (ImageLoaderProvider)applicationContext : null;
                    // Casts the provider to MainApplication, so any other ImageLoaderProvider
                    // class throws ClassCastException.
                    instanceOrNull = provider != null ? ((MainApplication)provider).newImageLoader() : new ImageLoader.Builder(context).build();
                    instance = instanceOrNull;
                }
            }
        }
        return instanceOrNull;
    }
}

/*
 * Collects settings for an ImageLoader and turns them into one in build(). The constructor fills
 * in defaults: the application context, the shared default request options and a new Logger.
 * build() reads the current field values and wraps two BuilderInitializer instances and one shared
 * continuation instance through Direction.create. It puts an all-empty ComponentSet in place when
 * none was set.
 */
package image.loader;

import request.DefaultRequestOptions;

import util.ImageUtils;
import util.Logger;

import android.content.Context;

import kotlin.collections.EmptyList;

import core.Direction;
import kotlin.Lazy;

public final class ImageLoaderBuilder {
    public final Context appContext;
    public ComponentSet componentRegistry;
    public DefaultRequestOptions diskCache;
    public final Logger eventListeners;
    public Logger fallbackListeners;

    public ImageLoaderBuilder(Context context) {
        // The built loader receives this application context, not the context object the caller
        // passed in.
        this.appContext = context.getApplicationContext();
        this.diskCache = ImageUtils.DEFAULT_REQUEST_OPTIONS;
        this.componentRegistry = null;
        this.eventListeners = new Logger();
        this.fallbackListeners = null;
    }

    public final ImageLoader build() {
        DefaultRequestOptions disk = this.diskCache;

        Lazy realFetcherFactory = Direction.create(new BuilderInitializer(ImageLoaderBuilder.this, 0));
        Lazy realDecoderFactory = Direction.create(new BuilderInitializer(ImageLoaderBuilder.this, 1));
        Lazy realKeyerFactory =  Direction.create(LargeRenderContinuation2.INSTANCE);
        ComponentSet componentRegistry = this.componentRegistry;
        // A null registry means none was supplied. Five references to the same shared EmptyList
        // take its place, so build() never hands ImageLoader a null ComponentSet.
        if (componentRegistry == null) {
            EmptyList emptyList = EmptyList.INSTANCE;
            componentRegistry = new ComponentSet(emptyList, emptyList, emptyList, emptyList, emptyList);
        }

        ComponentSet componentSet = componentRegistry;
        Logger eventListeners = this.eventListeners;
        // May still be null here, since the constructor sets it to null and build() passes it on
        // unchanged.
        Logger fallbackListeners= this.fallbackListeners;
        return new ImageLoader(this.appContext, disk, realFetcherFactory, realDecoderFactory, realKeyerFactory, componentSet, eventListeners, fallbackListeners);
    }
}

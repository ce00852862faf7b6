/*
 * Coroutine exception handler tied to one ImageLoader. It is registered under HandlerKey.INSTANCE
 * and logs uncaught throwables with tag RealImageLoader at priority 6, but only when that loader
 * has a logger.
 */
package image.loader;

import handler.ConnectionState2;
import handler.HandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import util.Logger;

public final class LoadErrorHandler extends AbstractCoroutineContextElement implements ConnectionState2 {
    public final ImageLoader loader;

    public LoadErrorHandler(ImageLoader imageLoader) {
        super(HandlerKey.INSTANCE);
        loader = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        Logger logger = loader.logger;
        // The loader's logger is only tested for null; the logging itself goes through the static
        // Logger.log.
        if (logger != null) {
            Logger.log("RealImageLoader", 6, null, throwable);
        }
    }
}

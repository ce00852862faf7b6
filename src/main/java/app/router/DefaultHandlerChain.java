/*
 * Shares one store across the class, created lazily from HandlerChainFactory.FACTORY.
 */
package app.router;

import kotlin.Lazy;
import app.base.StoreFactory;

public final class DefaultHandlerChain extends HandlerChain {
    public static final Lazy defaultStore = StoreFactory.createStore(HandlerChainFactory.FACTORY);
}

package app.router;

import app.base.SettingsStore;
import app.base.StoreFactory;

public final class DefaultHandlerChain extends HandlerChain {
    /**
     * Built once, from HandlerChainFactory.FACTORY, when the class loads, then shared.
     */
    public static final SettingsStore defaultStore = StoreFactory.createStore(HandlerChainFactory.FACTORY);
}

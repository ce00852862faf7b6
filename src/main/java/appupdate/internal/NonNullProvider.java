/*
 * A Provider that hands out the AppUpdateManager from its delegate and rejects a null one with a
 * NullPointerException. The AppContext constructor builds the chain of providers the manager comes
 * from and ends with a second NonNullProvider, so get() on either form checks for null.
 */
package appupdate.internal;

import core.MultiRoleHandler;
import dispatch.DispatchHandler;
import play.integrity.protocol.Provider;
import playcore.Providers;
import purchase.PurchaseManager;
import app.session.AppContext;
import app.explore3.BillingContext;

public final class NonNullProvider implements Provider {

    public final Provider delegate;

    public NonNullProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // The delegate must yield an AppUpdateManager; any other type fails this cast.
        AppUpdateManager service = (AppUpdateManager) delegate.get();
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    // wires the providers the update manager is built from
    public NonNullProvider(AppContext appContext) {
        MultiRoleHandler multiRoleHandler = new MultiRoleHandler(appContext, 21);
        Provider provider = Providers.provider(new DispatchHandler(multiRoleHandler, 17));
        Provider provider2 = Providers.provider(new PurchaseManager(8, multiRoleHandler, provider));
        Provider provider3 = Providers.provider(new MultiRoleHandler(multiRoleHandler, 20));
        Provider provider4 = Providers.provider(new BillingContext(12, provider2, provider3, multiRoleHandler, false));
        // provider4 is wrapped first in a null-checking NonNullProvider and then by
        // Providers.provider.
        this.delegate = Providers.provider(new NonNullProvider(provider4));
    }

}

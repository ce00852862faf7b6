// Stand-in for a library's Dagger application module (its library is not served): holds the
// application context that BillingContext's session factory reads.
// Not transport-runtime's Dagger graph (checked against 3.3.0: no factory there builds (backend, settings, module context)).
package appmodule;

import android.content.Context;

public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}

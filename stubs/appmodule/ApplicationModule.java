// Stand-in for a library's Dagger application module (its library is not served): holds the
// application context that BillingContext's session factory reads.
package appmodule;

import android.content.Context;

public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}

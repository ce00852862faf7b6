// Stand-in for a library's session component (its library is not served): BillingContext's session
// factory builds it from the backend, the settings and the application context; it keeps them.
// Not transport-runtime's Dagger graph (checked against 3.3.0: no factory there builds (backend, settings, module context)).
package core;

import android.content.Context;

public final class Session {
    public final Backend backend;
    public final Settings settings;
    public final Context context;

    public Session(Backend backend, Settings settings, Context context) {
        this.backend = backend;
        this.settings = settings;
        this.context = context;
    }
}

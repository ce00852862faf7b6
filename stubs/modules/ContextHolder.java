// Stand-in for a library's Dagger context provider (its library is not served): keeps the module whose
// context BillingContext's session factory reads.
// Not transport-runtime's Dagger graph (checked against 3.3.0: no factory there builds (backend, settings, module context)).
package modules;

import appmodule.ApplicationModule;

public final class ContextHolder {
    public final ApplicationModule module;

    public ContextHolder(ApplicationModule module) {
        this.module = module;
    }
}

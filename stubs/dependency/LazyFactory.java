// Stand-in for a Dagger factory of a library component (its library is not served): create() builds one
// instance; BillingContext's session factory calls it for the backend and the settings.
// Not transport-runtime's Dagger graph (checked against 3.3.0: no factory there builds (backend, settings, module context)).
package dependency;

public interface LazyFactory {
    Object create();
}

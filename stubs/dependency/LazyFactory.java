// Stand-in for a Dagger factory of a library component (its library is not served): create() builds one
// instance; BillingContext's session factory calls it for the backend and the settings.
package dependency;

public interface LazyFactory {
    Object create();
}

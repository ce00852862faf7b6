// Stand-in for a library's session settings (its library is not served): built by a LazyFactory and
// handed to a Session by BillingContext's session factory; no caller reads a member.
// Not transport-runtime's Dagger graph (checked against 3.3.0: no factory there builds (backend, settings, module context)).
package core;

public final class Settings {
}

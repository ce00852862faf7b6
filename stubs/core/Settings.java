// Stand-in for a library's session settings (its library is not served): built by a LazyFactory and
// handed to a Session by BillingContext's session factory; no caller reads a member.
package core;

public final class Settings {
}

// Stand-in for Google datatransport's database-name provider value (not served): handed to the store by
// BillingContext's event-store factory; no caller reads a member.
package store;

public final class DatabaseName {
}

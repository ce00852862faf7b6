// Stand-in for Google datatransport's SchemaManager (not served): the event database's schema helper,
// handed to the store by BillingContext's event-store factory; no caller reads a member.
package store;

public final class SchemaManager {
}

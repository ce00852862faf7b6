// Stand-in for Google datatransport's EventStoreConfig (not served): the event store's settings, handed
// to the store by BillingContext's event-store factory; no caller reads a member.
package config;

public final class EventStoreConfig {
}

// Stand-in for Google datatransport's SQLiteEventStore (not served): BillingContext's event-store factory
// builds it from the two clocks, the config, the schema manager and the database name; it keeps them.
package persistence;

import config.EventStoreConfig;
import store.DatabaseName;
import store.SchemaManager;
import time.Clock;

public final class SQLiteEventStore {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;
    public final DatabaseName databaseName;

    public SQLiteEventStore(Clock eventClock, Clock uptimeClock, EventStoreConfig config, SchemaManager schemaManager,
            DatabaseName databaseName) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.databaseName = databaseName;
    }
}

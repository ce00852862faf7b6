/*
 * Exposes one shared WidgetDatabaseMigration instance built from fixed constructor arguments.
 */
package app.upload3;

import app.db.migration.WidgetDatabaseMigration;

public abstract class UploadLogConfig2 {
   public static final WidgetDatabaseMigration DEFAULT = new WidgetDatabaseMigration(6, 7, 24);

}

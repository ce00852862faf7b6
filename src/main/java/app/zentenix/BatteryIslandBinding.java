/*
 * A callback that, depending on kind, either describes the captured state list or deletes all
 * stored notifications. Kind 0 returns a string containing the list size. Any other kind runs the
 * DAO's deleteAllStatement inside a Room transaction and records it in a Sentry child span when a
 * span is active. It then empties the captured list if one was given.
 */
package app.zentenix;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import app.ui.helpers2.DialogHelper;

import app.widget.dao.NotificationDaoImpl;

import app.db.migration.WidgetRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class BatteryIslandBinding implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    public BatteryIslandBinding(SnapshotStateList snapshotStateList, int i) {
        this.kind = i;
        this.list = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SnapshotStateList snapshotStateList = this.list;
                // A null list yields "list null"; otherwise a list of 3 items gives "list 3".
                return "list " + (snapshotStateList != null ? Integer.valueOf(snapshotStateList.size()) : null);
            default:
                final Lazy instance = WidgetRepository.instanceLazy;
                Unit unit = Unit.INSTANCE;
                NotificationDaoImpl notificationDaoImpl = (NotificationDaoImpl) DialogHelper.getInstance().dynamiteClassLoader.get();
                final SharedSQLiteStatement sharedSQLiteStatement = notificationDaoImpl.deleteAllStatement;
                final RoomDatabase roomDatabase = notificationDaoImpl.database;
                ISpan span = null;
                Object obj = null;
                // When no Sentry span is active, no child span is created and obj stays null. That
                // null check guards the status and finish calls below.
                ISpan span2 = Sentry.getSpan();
                if (span2 != null) {
                    span = span2.startChild("db.sql.room", "io.belvinor.android.box.db.dao.NotificationDao");
                    obj = span;
                }
                // Room throws here if this is called from inside a suspending transaction, so this
                // blocking delete must run outside one.
                roomDatabase.assertNotSuspendingTransaction();
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // The nested finally blocks end the transaction and finish the span even if the
                // delete throws. In every case, the acquired statement is released back to the
                // shared statement.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marking success before endTransaction is what commits the delete. If the
                        // delete throws, this line is skipped and endTransaction rolls back.
                        roomDatabase.setTransactionSuccessful();
                        if (obj != null) {
                            span.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        roomDatabase.endTransaction();
                        if (obj != null) {
                            span.finish();
                        }
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
                // The in-memory list is cleared only after the database delete has returned
                // without throwing.
                SnapshotStateList snapshotStateList2 = this.list;
                if (snapshotStateList2 != null) {
                    snapshotStateList2.clear();
                }
                return unit;
        }
    }
}

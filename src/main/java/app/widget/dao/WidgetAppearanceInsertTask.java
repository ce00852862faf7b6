/*
 * Stores one WidgetAppearance through the repository's insertion adapter inside a transaction and
 * returns the row id as a Long. The work is traced under the current Sentry span if one is set.
 */
package app.widget.dao;

import app.widget.data.WidgetAppearance;

import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class WidgetAppearanceInsertTask implements Callable {
    public final WidgetAppearanceDaoImpl repository;

    public final WidgetAppearance entity;

    public WidgetAppearanceInsertTask(WidgetAppearanceDaoImpl repository, WidgetAppearance entity) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public Long call() {
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.WidgetAppearanceDao");
        final var _db = repository.getDatabase();
        _db.beginTransaction();
        try {
            // On an exception the transaction is never marked successful, so endTransaction rolls
            // it back and the span ends without an OK status.
            final var _result = repository.getInsertionAdapter().insertAndReturnId(entity);
            _db.setTransactionSuccessful();
            if (_child != null) {
                _child.setStatus(SpanStatus.OK);
            }
            return _result;
        } finally {
            _db.endTransaction();
            if (_child != null) {
                _child.finish();
            }
        }
    }
}

/*
 * Inserts one SubsidyWidgetDbData through the repository's insert adapter in a transaction and
 * returns the new row id as a Long. The work is traced as a child of the current Sentry span if
 * one is present.
 */
package app.widget.dao;

import app.widget.data.SubsidyWidgetDbData;

import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class SubsidyWidgetInsertTask implements Callable {
    public final SubsidyWidgetDaoImpl repository;

    public final SubsidyWidgetDbData entity;

    public SubsidyWidgetInsertTask(SubsidyWidgetDaoImpl repository, SubsidyWidgetDbData entity) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public Long call() {
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SubsidyWidgetDao");
        var _db = repository.get__db();
        _db.beginTransaction();
        try {
            final var _result = repository.get__insertAdapterOfSubsidyWidgetDbData().insertAndReturnId(entity);
            _db.setTransactionSuccessful();
            if (_child != null) {
                _child.setStatus(SpanStatus.OK);
            }
            // The id is returned only after setTransactionSuccessful has run, and the finally
            // block then ends the transaction, which commits it.
            return _result;
        } finally {
            _db.endTransaction();
            if (_child != null) {
                _child.finish();
            }
        }
    }
}

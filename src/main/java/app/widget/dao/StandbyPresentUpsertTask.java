/*
 * Upserts one StandbyPresentData through the repository's upsertion adapter within a database
 * transaction, traced as a child of the current Sentry span if there is one. call wraps execute
 * and returns Unit.INSTANCE.
 */
package app.widget.dao;

import app.widget.data.StandbyPresentData;

import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StandbyPresentUpsertTask implements Callable {
    public final StandbyPresentDaoImpl repository;
    public final StandbyPresentData entity;

    public StandbyPresentUpsertTask(StandbyPresentDaoImpl repository, StandbyPresentData entity) {
        this.repository = repository;
        this.entity = entity;
    }

    public void execute() {
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.StandbyPresentDao");
        var _db = repository.get__db();
        _db.beginTransaction();
        try {
            // The span is marked OK only after the upsert succeeds. On an exception the
            // transaction is not marked successful, so endTransaction rolls it back.
            repository.get__upsertionAdapterOfStandbyPresentData().upsert(entity);
            _db.setTransactionSuccessful();
            if (_child != null) {
                _child.setStatus(SpanStatus.OK);
            }
        } finally {
            _db.endTransaction();
            if (_child != null) {
                _child.finish();
            }
        }
    }

    @Override
    public Object call() {
        execute();
        return Unit.INSTANCE;
    }
}

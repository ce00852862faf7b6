/*
 * Runs the StandbyPresentData delete adapter on one entity inside a database transaction, traced
 * as a child of the current Sentry span when one exists. call returns Unit.INSTANCE so a Kotlin
 * caller can treat it as a Unit-returning task.
 */
package app.widget.dao;

import app.widget.data.StandbyPresentData;

import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StandbyPresentHandleTask implements Callable {
    public final StandbyPresentDaoImpl repository;
    public final StandbyPresentData entity;

    public StandbyPresentHandleTask(StandbyPresentDaoImpl repository, StandbyPresentData entity) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public Object call() {
        execute();
        return Unit.INSTANCE;
    }

    public void execute() {
        var _db = repository.get__db();
        var _currentChild = Sentry.getSpan();
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.StandbyPresentDao");
        _db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back. The span still finishes but keeps no OK status.
            repository.get__deleteAdapterOfStandbyPresentData().handle(entity);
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
}

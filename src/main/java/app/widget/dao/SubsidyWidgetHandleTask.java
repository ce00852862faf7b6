/*
 * Passes one SubsidyWidgetDbData to the repository's delete-or-update adapter inside a database
 * transaction, and call returns Unit.INSTANCE for callers that expect a Unit result. The work is
 * traced as a child of the current Sentry span when one exists.
 */
package app.widget.dao;

import app.widget.data.SubsidyWidgetDbData;

import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SubsidyWidgetHandleTask implements Callable {
    public final SubsidyWidgetDaoImpl repository;
    public final SubsidyWidgetDbData entity;

    public SubsidyWidgetHandleTask(SubsidyWidgetDaoImpl repository, SubsidyWidgetDbData entity) {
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
        var _child = _currentChild == null ? null : _currentChild.startChild("db.sql.room", "io.belvinor.android.box.db.dao.SubsidyWidgetDao");
        _db.beginTransaction();
        try {
            // A throw here leaves the transaction unmarked, so endTransaction rolls it back, and
            // the span finishes without an OK status.
            repository.get__deleteOrUpdateAdapterOfSubsidyWidgetDbData().handle(entity);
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

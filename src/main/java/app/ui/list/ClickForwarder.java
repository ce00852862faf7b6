/*
 * Turns a progress callback into an item click: each onProgress call passes the scope's item to
 * the handler's click function.
 */
package app.ui.list;

import app.callback.ProgressCallback;

import collector.CollectorScope;

public final class ClickForwarder implements ProgressCallback {
    public final ColorItemDelegate handler;

    public ClickForwarder(ColorItemDelegate handler) {
        this.handler = handler;
    }

    @Override
    public final void onProgress(CollectorScope scope) {
        handler.getOnItemClick().invoke(scope.item);
    }
}

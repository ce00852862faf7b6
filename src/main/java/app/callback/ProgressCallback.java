/*
 * Callback whose single method receives a CollectorScope.
 */
package app.callback;

import app.collector.CollectorScope;

public interface ProgressCallback extends BaseCallback {
    void onProgress(CollectorScope collectorScope);
}

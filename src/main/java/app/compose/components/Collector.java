package app.compose.components;

import app.callback.ProgressCallback;

import flow.CollectorScope;

import kotlin.jvm.functions.Function2;

// Forwards each collected value, wrapped as an item, together with the fixed index.
public final class Collector implements ProgressCallback {
    public final Function2 $action;
    public final int $value;

    public Collector(Function2 function2, int i) {
        this.$action = function2;
        this.$value = i;
    }

    @Override
    public final void onProgress(CollectorScope collectorScope) {
        // The index stays the same for every emission; each value is boxed into a new ColorAppItem
        // per call.
        this.$action.invoke(Integer.valueOf(this.$value), new ColorAppItem(collectorScope.value));
    }
}

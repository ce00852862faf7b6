package app.stream;

import app.listeners.AppSelectorLambda;

import app.supply.CoroutineSuspendMarker;

import app.transform.TransformerHelper;

public final class ConstantSupplier implements AppSelectorLambda, CoroutineSuspendMarker {
    /**
     * The state and long arguments are ignored; only obj is kept.
     */
    public ConstantSupplier(PlaybackWindowState playbackWindowState, Object obj, long j) {
        this.value = obj;
    }

    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public Object getValue(TransformerHelper lifecycle) {
        return this.value;
    }

    @Override
    public void invoke(Object obj) {
        ((EventTag) obj).getClass();
    }
}

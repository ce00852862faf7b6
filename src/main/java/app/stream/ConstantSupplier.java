/*
 * Holds one object and returns it from getValue whatever argument is given. As a Function1 it only
 * checks that its argument is a non-null EventTag and returns Unit.
 */
package app.stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.transform.TransformerHelper;

public final class ConstantSupplier implements Function1 {
    public ConstantSupplier(PlaybackWindowState playbackWindowState, Object obj, long j) {
        this.value = obj;
    }

    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    public Object getValue(TransformerHelper lifecycle) {
        return this.value;
    }

    @Override
    public Object invoke(Object obj) {
        ((EventTag) obj).getClass();
        return Unit.INSTANCE;
    }
}

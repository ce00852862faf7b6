package app.folder.settings;

import functions.Callback1;
import functions.Function0;

import units.ComposeUnits;

/**
 * Zero-argument action that calls the captured callback with a fixed value.
 */
public final class ActionInvoker implements Function0 {
    public final int classId;
    public final Callback1 $callback;

    public ActionInvoker(Callback1 callback1, int classId) {
        this.classId = classId;
        this.$callback = callback1;
    }

    @Override
    public final Object invoke() {
        // classId picks the default value handed to the callback
        switch (this.classId) {
            // Ids 0 and 3 pass the marker instance, 1 an empty string, 2 zero, and any other id
            // true.
            case 0:
                this.$callback.invoke(UnitValue.INSTANCE);
                return ComposeUnits.INSTANCE;
            case 1:
                this.$callback.invoke("");
                return ComposeUnits.INSTANCE;
            case 2:
                this.$callback.invoke(0);
                return ComposeUnits.INSTANCE;
            case 3:
                this.$callback.invoke(UnitValue.INSTANCE);
                return ComposeUnits.INSTANCE;
            default:
                this.$callback.invoke(Boolean.TRUE);
                return ComposeUnits.INSTANCE;
        }
    }
}

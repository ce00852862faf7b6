/*
 * Adapts BoxSwitchListener events to a two-argument callback, passing the new on or off value
 * first and the switch view second; kind 0 and every other kind behave the same.
 */
package app.box.compose;

import io.belvinor.android.box.view.BoxSwitchView;

import lyric.BoxSwitchListener;

import kotlin.jvm.functions.Function2;

// Forwards switch changes to the callback as (checked, view).
public final class SwitchListener implements BoxSwitchListener {
    public final int kind;
    public final Function2 callback;

    public SwitchListener(Function2 function2, int i) {
        this.kind = i;
        this.callback = function2;
    }

    @Override
    public final void onSwitchOff(BoxSwitchView boxSwitchView) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE, boxSwitchView);
                return;
            default:
                this.callback.invoke(Boolean.FALSE, boxSwitchView);
                return;
        }
    }

    @Override
    public final void onSwitchOn(BoxSwitchView boxSwitchView) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.TRUE, boxSwitchView);
                return;
            default:
                this.callback.invoke(Boolean.TRUE, boxSwitchView);
                return;
        }
    }
}

/*
 * Turns a click on the debug panel into a global flag update: the action code fixed at
 * construction picks which switch of the bound DebugPanelBinding is read and which
 * GlobalStateFlags field or flow receives its opened state. In two of the four branches the flag
 * is written first and a WidgetManager refresh or update call follows.
 */
package app.actions.lambda;

import android.view.View;

import app.debug.GlobalStateFlags;
import app.viewbinding.DebugPanelBinding;
import app.widget9.WidgetManager;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final DebugPanelBinding host;

    public ActionClickListener(DebugPanelBinding host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DebugPanelBinding binding = this.host;
        // Codes 0, 1 and 2 read switchAlt, switchExtra and switchMain; any other code falls to the
        // default branch and reads switchLast.
        switch (this.action) {
            case 0:
                boolean checked = binding.switchAlt.isOpened();
                GlobalStateFlags.pendingLoadFlag = checked;
                return;
            case 1:
                boolean checked2 = binding.switchExtra.isOpened();
                GlobalStateFlags.pendingSyncFlag = checked2;
                WidgetManager widgetManager = WidgetManager.INSTANCE;
                WidgetManager.INSTANCE.refreshWidgets();
                return;
            case 2:
                boolean checked3 = binding.switchMain.isOpened();
                // Unlike the other branches, this one publishes through a MutableStateFlow, so
                // collectors of falseStateFlow see the change rather than a plain field being
                // overwritten.
                MutableStateFlow mutableStateFlow = GlobalStateFlags.falseStateFlow;
                Boolean valueOf = Boolean.valueOf(checked3);
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(valueOf);
                return;
            default:
                boolean checked4 = binding.switchLast.isOpened();
                GlobalStateFlags.pendingUpdateFlag = checked4;
                WidgetManager widgetManager2 = WidgetManager.INSTANCE;
                WidgetManager.INSTANCE.requestUpdateAll();
                return;
        }
    }
}

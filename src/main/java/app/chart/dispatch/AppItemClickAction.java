/*
 * Handles a click on an app row in one of two ways. When selected is true it only toggles the app
 * in the selector state. Otherwise it hides the soft keyboard if one is available, clears the
 * search query and then passes the app to onSelect.
 */
package app.chart.dispatch;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppItemClickAction implements Function0 {
    public final ApplicationData app;
    public final Function1 onSelect;
    /**
     * Fixed when the action is built, so the same instance always takes the same branch.
     */
    public final boolean selected;
    public final SoftwareKeyboardController keyboard;
    public final AppSelectorState selectorState;

    public AppItemClickAction(boolean z, AppSelectorState appSelectorState, ApplicationData applicationData, SoftwareKeyboardController softwareKeyboardController, Function1 callback1) {
		this.selected = z;
		this.selectorState = appSelectorState;
    	this.app = applicationData;
    	this.keyboard = softwareKeyboardController;
    	this.onSelect = callback1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
		if (this.selected) {
			// The second argument is always true in this path.
			this.selectorState.toggleSelection(this.app, true);
		} else {
	    	SoftwareKeyboardController softwareKeyboardController = this.keyboard;
	    	// With no keyboard controller the hide step is skipped and the rest still runs.
	    	if (softwareKeyboardController != null) {
				softwareKeyboardController.hide();
	   		}
			// The query is emptied before onSelect runs, so the callback sees the selector with no
			// filter.
			this.selectorState.updateQuery("");
	    	this.onSelect.invoke(this.app);
		}
		return Unit.INSTANCE;
    }
}

package ui.health;

import io.belvinor.android.box.data.HealthCodeResult;
import io.belvinor.android.box.ui.health.NucleicAcidActivity;

import app.rallanex.RallaNexManager;

import app.web.ActionSheetDialog;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/* Closes the activity's current dialog and shows the health code dialog for the received result */
public final class HealthCodeResultHandler implements Function3 {
    public final NucleicAcidActivity activity;

    public HealthCodeResultHandler(NucleicAcidActivity nucleicAcidActivity) {
        activity = nucleicAcidActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments arrive boxed: code type, text, then the parsed result.
        int codeType = (Integer) p1;
        String text = (String) p2;
        HealthCodeResult result = (HealthCodeResult) p3;
        // Only one dialog is tracked in stateHolder, so the old one is dismissed before the field
        // is overwritten.
        ActionSheetDialog previousDialog = activity.getStateHolder();
        if (previousDialog != null) {
            previousDialog.dismiss();
        }
        // Tags 5 and 6 pick the NucleicAcidSettingsAction callbacks for this dialog's two actions.
        activity.setStateHolder(RallaNexManager.showHealthCodeDialog(
                activity,
                text,
                codeType,
                result,
                new NucleicAcidSettingsAction(activity, 5),
                new NucleicAcidSettingsAction(activity, 6)
        ));
        return Unit.INSTANCE;
    }
}

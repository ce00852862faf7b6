/*
 * Runs one of ten actions of NucleicAcidActivity, chosen by option: building a widget-id string,
 * closing the screen, opening a picker popup, showing a confirm dialog, refreshing the sample
 * time, or opening a selection dialog. Every dialog it opens is stored with setStateHolder, and
 * HealthCodeResultHandler later reads that holder and dismisses the dialog before showing a health
 * code dialog. Each selection dialog passes the picked item to a NucleicAcidSettingsAction created
 * with a distinct type number.
 */
package ui.health;

import android.graphics.Typeface;
import android.view.View;

import io.belvinor.android.box.ui.health.NucleicAcidActivity;

import java.util.List;

import app.ui.helpers.UiHelpersKt;

import app.ui.helpers2.DialogHelper;
import app.ui.helpers2.ListSheetDialogsKt;

import app.rallanex.RallaNexManager;

import app.upload.DatePickCallback;

import app.picker.options.PopupBuilder;
import app.picker.view.PopupHolder;
import app.picker.widget.PopupFillMode;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

/* Actions of NucleicAcidActivity; option selects which one runs */
public final class NucleicAcidOptionAction implements Function0 {
    /**
     * Values 0 through 8 each have their own case. Any other value falls to the default branch,
     * which opens the same two-item list as option 8 but with settings type 3.
     */
    public final int option;

    public final NucleicAcidActivity activity;

    public NucleicAcidOptionAction(NucleicAcidActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (option) {
            case 0:
                int dummy = NucleicAcidActivity.$stable;
                // Option 0 is the only branch that returns something other than Unit: the string
                // that concatWithInt builds from the widget id and the given prefix.
                return UiHelpersKt.concatWithInt(activity.getWidgetId(), "appWidgetId=");
            case 1:
                activity.finish();
                break;
            case 2: {
                final int widgetIndex = activity.getItemId();
                // The callback is given the current item id, which is read once before the popup
                // is built.
                DatePickCallback callback = new DatePickCallback(activity, widgetIndex);
                PopupBuilder popupBuilder = new PopupBuilder();
                boolean[] enabledItems = {true, true, true, false, false, false};
                popupBuilder.enabledItems = enabledItems;
                Typeface typeface = Typeface.MONOSPACE;
                PopupFillMode popupFillMode = PopupFillMode.FILL;
                popupBuilder.scaleMode = popupFillMode;
                popupBuilder.limit = 9;
                popupBuilder.activity = activity;
                popupBuilder.callback = callback;
                // This second assignment replaces the array set above, so the popup enables the
                // first five entries and disables the sixth.
                popupBuilder.enabledItems = new boolean[]{true, true, true, true, true, false};
                PopupHolder popupHolder = new PopupHolder(popupBuilder);
                View view = popupHolder.view;
                // Attach and animate in only when the popup is not already showing
                if (view.getParent() == null && !popupHolder.attached) {
                    // attached is set before the view is added, so a later check on this same
                    // holder skips the attach and the animation.
                    popupHolder.attached = true;
                    popupBuilder.container.addView(view);
                    popupHolder.target.startAnimation(popupHolder.animation);
                    view.requestFocus();
                }
                break;
            }
            case 3: {
                final int recordIndex = activity.getItemId();
                activity.showConfirmDialog(recordIndex);
                break;
            }
            case 4: {
                // The list order must match the index handling in NucleicAcidSettingsAction type 2.
                List confirmButtonText = CollectionsKt.listOf(new String[]{"自定义", "24小时", "48小时", "72小时", "7天", "14天"});
                NucleicAcidActivity activity = this.activity;
                // The returned dialog replaces the one stored before, so getStateHolder only
                // reaches the latest dialog.
                activity.setStateHolder(ListSheetDialogsKt.showListDialog(
                        DialogHelper.INSTANCE,
                        activity,
                        confirmButtonText,
                        "请选择",
                        0.3F,
                        new NucleicAcidSettingsAction(activity, 2),
                        8
                ));
                break;
            }
            case 5: {
                // The list order must match the index handling in NucleicAcidSettingsAction type 4.
                List navLabels = CollectionsKt.listOf(new String[]{"0小时(出检测结果开始计时选此项)", "6小时", "12小时", "24小时", "36小时"});
                NucleicAcidActivity activity = this.activity;
                activity.setStateHolder(ListSheetDialogsKt.showListDialog(
                        DialogHelper.INSTANCE,
                        activity,
                        navLabels,
                        "请选择",
                        0.3F,
                        new NucleicAcidSettingsAction(activity, 4),
                        8
                ));
                break;
            }
            case 6: {
                final int codeIndex = NucleicAcidActivity.$stable;
                // Refreshes the sample time directly, without opening a dialog.
                activity.refreshSampleTime();
                break;
            }
            case 7: {
                // Type 1 receives the choice made in the scan option dialog.
                activity.setStateHolder(RallaNexManager.showScanOptionDialog(activity, new NucleicAcidSettingsAction(activity, 1)));
                break;
            }
            case 8: {
                List dateLabels = CollectionsKt.listOf(new String[]{"支付宝", "微信"});
                NucleicAcidActivity activity = this.activity;
                // This list matches the one in the default branch; only the settings type, 0 here,
                // tells the two apart when an item is picked.
                activity.setStateHolder(ListSheetDialogsKt.showListDialog(
                        DialogHelper.INSTANCE,
                        activity,
                        dateLabels,
                        "请选择",
                        0.3F,
                        new NucleicAcidSettingsAction(activity, 0),
                        8
                ));
                break;
            }
            default: {
                List actionLabels = CollectionsKt.listOf(new String[]{"支付宝", "微信"});
                NucleicAcidActivity activity = this.activity;
                activity.setStateHolder(ListSheetDialogsKt.showListDialog(
                        DialogHelper.INSTANCE,
                        activity,
                        actionLabels,
                        "请选择",
                        0.3F,
                        new NucleicAcidSettingsAction(activity, 3),
                        8
                ));
                break;
            }
        }
        // Every branch except option 0 ends here with Unit, including option 1 after finish.
        return Unit.INSTANCE;
    }
}

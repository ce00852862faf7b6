/*
 * Zero-argument action whose type picks the outcome. Types 0, 1 and 2 enable the setting view
 * model, apply the RESET, DEFAULT or CUSTOM appearance respectively, and return Unit. Any other
 * type returns a message string with the current app widget id and has no side effects.
 */
package app.shortcut.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetAppearanceRestoreAction implements Function0 {
    public final int type;
    public final WidgetSettingViewModel viewModel;

    public WidgetAppearanceRestoreAction(WidgetSettingViewModel widgetSettingViewModel, int i) {
        this.type = i;
        this.viewModel = widgetSettingViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        WidgetSettingViewModel widgetSettingViewModel = this.viewModel;
        switch (i) {
            case 0:
                widgetSettingViewModel.setEnabled(true);
                widgetSettingViewModel.setApp(WidgetAppearanceAction.RESET);
                return Unit.INSTANCE;
            case 1:
                widgetSettingViewModel.setEnabled(true);
                widgetSettingViewModel.setApp(WidgetAppearanceAction.DEFAULT);
                return Unit.INSTANCE;
            case 2:
                widgetSettingViewModel.setEnabled(true);
                widgetSettingViewModel.setApp(WidgetAppearanceAction.CUSTOM);
                return Unit.INSTANCE;
            default:
                // For example, id 7 gives "restore widget appearance from #7 failed"; callers then
                // receive a String instead of Unit.
                return "restore widget appearance from #" + widgetSettingViewModel.appWidgetIdState.getValue() + " failed";
        }
    }
}

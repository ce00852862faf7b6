package app.shortcut.ui;

import ComposeFunctions.Function0;

import unit.UnitValue;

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
        // Each case turns enabled back on before setting the appearance action, so observers never
        // see the new action while it is disabled.
        switch (i) {
            case 0:
                widgetSettingViewModel.setEnabled(true);
                widgetSettingViewModel.setApp(WidgetAppearanceAction.RESET);
                return UnitValue.INSTANCE;
            case 1:
                widgetSettingViewModel.setEnabled(true);
                widgetSettingViewModel.setApp(WidgetAppearanceAction.DEFAULT);
                return UnitValue.INSTANCE;
            case 2:
                widgetSettingViewModel.setEnabled(true);
                widgetSettingViewModel.setApp(WidgetAppearanceAction.CUSTOM);
                return UnitValue.INSTANCE;
            default:
                // Any other type returns a message string instead of Unit and changes nothing.
                return "restore widget appearance from #" + widgetSettingViewModel.appWidgetIdState.getValue() + " failed";
        }
    }
}

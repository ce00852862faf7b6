package app.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Int-driven setter: kind 0 maps the value to a theme mode (the handler's pattern), any other
 * kind uses it as an index into the handler's OS names.
 */
public final class ThemeSwitchAction implements Function1 {
    public final int kind;
    public final SystemInfoOSSettingHandler store;

    public ThemeSwitchAction(SystemInfoOSSettingHandler systemInfoOSSettingHandler, int i) {
        this.kind = i;
        this.store = systemInfoOSSettingHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SystemInfoOSSettingHandler systemInfoOSSettingHandler = this.store;
        // The argument must be an Integer; any other type throws ClassCastException.
        int intValue = ((Integer) obj).intValue();
        Object value;
        switch (i) {
            case 0:
                MutableStateFlow mutableStateFlow = systemInfoOSSettingHandler.get_pattern();
                // retry until the compare-and-set succeeds
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, intValue == 1 ? "LIGHT" : "DARK"));
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow2 = systemInfoOSSettingHandler.get_osName();
                do {
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value, (String) systemInfoOSSettingHandler.getOSNames().get(intValue)));
                return Unit.INSTANCE;
        }
    }
}

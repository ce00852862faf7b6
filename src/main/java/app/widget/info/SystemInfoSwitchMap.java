package app.widget.info;

import app.widget.data.WidgetStyle;

/**
 * Maps WidgetStyle ordinals to switch case labels for the system-info widgets.
 */
public abstract class SystemInfoSwitchMap {
    public static final int[] $SwitchMap$app$widget$data$ConfigState;

    // Maps enum ordinals to the case labels of a switch over WidgetStyle.
    static {
        int[] map = new int[WidgetStyle.values().length];
        try {
            WidgetStyle state = WidgetStyle.NOT_SET;
            // If NOT_SET no longer exists, the read throws NoSuchFieldError; slots left at 0 take
            // the default branch.
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$widget$data$ConfigState = map;
    }
}

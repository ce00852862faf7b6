package app.widget14;

import app.widget.data.WidgetStyle;

/**
 * Empty base class; subclasses get every AppWidgetProvider callback unchanged.
 */
public abstract class ShapeSwitchMap {
    public static final int[] $SwitchMap$app$widget$data$ConfigState;

    // Maps enum ordinals to the case labels of a switch over WidgetStyle.
    static {
        int[] map = new int[WidgetStyle.values().length];
        // If NOT_SET no longer exists, the read throws NoSuchFieldError; slots left at 0 take the
        // default branch.
        try {
            WidgetStyle state = WidgetStyle.NOT_SET;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$widget$data$ConfigState = map;
    }
}

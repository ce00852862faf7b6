/*
 * One int per WidgetStyle constant, every slot 0 except slot 2, which becomes 1.
 */
package app.allaria.fetch;

import app.widget.data.WidgetStyle;

// Ordinal lookup table used by switch statements over WidgetStyle.
public abstract class StyleSwitchMap {
    public static final int[] $SwitchMap$app$widget$data$SettingState;

    static {
        int[] map = new int[WidgetStyle.values().length];
        try {
            // A NoSuchFieldError here skips the store, leaving every slot 0.
            WidgetStyle notSet = WidgetStyle.NOT_SET;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$widget$data$SettingState = map;
    }
}

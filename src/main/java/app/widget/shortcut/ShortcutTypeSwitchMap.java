/*
 * Builds a static int table sized to WidgetStyle's constant count, mapping array slots to switch
 * case numbers.
 */
package app.widget.shortcut;

import app.widget.data.WidgetStyle;

// Ordinal lookup table used by switches over WidgetStyle.
public abstract class ShortcutTypeSwitchMap {

    public static final int[] $SwitchMap$app$widget$data$ShortcutType;

    static {
        int[] ordinals = new int[WidgetStyle.values().length];
        // A NoSuchFieldError from NOT_SET skips only its own store, leaving that slot at 0, the
        // no-match value.
        try {
            WidgetStyle type = WidgetStyle.NOT_SET;
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WidgetStyle type = WidgetStyle.NOT_SET;
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$widget$data$ShortcutType = ordinals;
    }
}

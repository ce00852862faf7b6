/*
 * Builds a table once, at class load, indexed by WidgetType ordinal. It maps Bluetooth to 1 and
 * ZenteNix to 2, leaves every other ordinal at 0, and publishes the table in the static field.
 */
package app.bluetooth.ui;

public abstract class GuideTypeSwitchMap {
    public static final int[] $SwitchMap$app$bluetooth$ui$WidgetType;

    static {
        // Sized from WidgetType.values(), so each constant has a slot however many constants
        // exist.
        int[] widgetTypeMap = new int[WidgetType.values().length];
        // If a constant named here is absent at run time, the NoSuchFieldError is caught and that
        // slot stays 0, so class initialization does not fail.
        try {
            widgetTypeMap[WidgetType.Bluetooth.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            widgetTypeMap[WidgetType.ZenteNix.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Fixed indexes 0 to 5 assume FeatureType has at least six constants, or an
        // ArrayIndexOutOfBoundsException escapes the catch.
        int[] previewModeMap = new int[FeatureType.values().length];
        try {
            previewModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType preview = FeatureType.Preview;
            previewModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType preview = FeatureType.Preview;
            previewModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType preview = FeatureType.Preview;
            previewModeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType preview = FeatureType.Preview;
            previewModeMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType preview = FeatureType.Preview;
            previewModeMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // The published field gets the WidgetType table.
        $SwitchMap$app$bluetooth$ui$WidgetType = widgetTypeMap;
    }
}

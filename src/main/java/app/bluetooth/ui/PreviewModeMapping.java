/*
 * Holds an int array indexed by FeatureType ordinal. The static initializer fills it once, storing
 * 1 to 5 in slots 0 to 4; any slot not written stays 0.
 */
package app.bluetooth.ui;

// Switch lookup table for FeatureType
public abstract class PreviewModeMapping {
    public static final int[] $SwitchMap$app$bluetooth$ui$PreviewMode;

    static {
        int[] is = new int[FeatureType.values().length];
        // Each write sits in its own try block. A NoSuchFieldError from the FeatureType.Preview
        // reference then leaves just that slot at 0, and the remaining slots are still filled.
        try {
            FeatureType mode = FeatureType.Preview;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType mode = FeatureType.Preview;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType mode = FeatureType.Preview;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType mode = FeatureType.Preview;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            FeatureType mode = FeatureType.Preview;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$bluetooth$ui$PreviewMode = is;
    }
}

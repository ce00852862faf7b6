/*
 * Builds, once when the class loads, a table from FeatureType ordinals to the switch case numbers
 * 1, 2 and 3 for Preview, FloatingWindowPermission and AutoStartPermission.
 */
package app.zentenix;

import app.bluetooth.ui.FeatureType;

public abstract class GuideStageSwitchMap {
    public static final int[] $SwitchMap$app$bluetooth$ui$GuideStage;

    static {
        // Indexed by FeatureType ordinal. Slots left at 0 fall to the switch's default branch.
        int[] mapping = new int[FeatureType.values().length];
        // Each store has its own try, so if the loaded FeatureType lacks one of these constants,
        // only that slot stays 0 and the remaining stores still run.
        try {
            mapping[FeatureType.Preview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureType.FloatingWindowPermission.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeatureType.AutoStartPermission.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$bluetooth$ui$GuideStage = mapping;
    }
}

package app.zentenix;

import app.bluetooth.ui.GuideStage;

public abstract class GuideStageSwitchMap {
    public static final int[] $SwitchMap$app$bluetooth$ui$GuideStage;

    static {
        // Indexed by GuideStage ordinal. Slots left at 0 fall to the switch's default branch.
        int[] mapping = new int[GuideStage.values().length];
        // Swallowing NoSuchFieldError leaves a slot at 0 instead of failing class initialisation.
        try {
            GuideStage stage = GuideStage.Preview;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GuideStage stage = GuideStage.Preview;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GuideStage stage = GuideStage.Preview;
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$bluetooth$ui$GuideStage = mapping;
    }
}

package app.bluetooth.ui;

// Switch lookup table for PreviewMode
public abstract class PreviewModeMapping {
    public static final int[] $SwitchMap$app$bluetooth$ui$PreviewMode;

    static {
        int[] is = new int[PreviewMode.values().length];
        try {
            PreviewMode mode = PreviewMode.Preview;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PreviewMode mode = PreviewMode.Preview;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PreviewMode mode = PreviewMode.Preview;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PreviewMode mode = PreviewMode.Preview;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PreviewMode mode = PreviewMode.Preview;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$bluetooth$ui$PreviewMode = is;
    }
}

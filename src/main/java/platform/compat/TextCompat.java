/*
 * Static helpers for text layout, locale hour cycles, editor bounds and back-callback
 * registration. Each is a thin call into a platform API with some arguments fixed.
 */
package platform.compat;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import android.window.OnBackInvokedCallback;

public abstract class TextCompat {

    public static int hourCycle11() {
        // Returns the enum's ordinal rather than the enum value, so callers compare plain ints;
        // hourCycle12 does the same.
        return android.icu.text.DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12() {
        return android.icu.text.DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static android.view.inputmethod.EditorBoundsInfo.Builder editorBoundsInfoBuilderInstance() {
        return new android.view.inputmethod.EditorBoundsInfo.Builder();
    }

    public static android.graphics.text.LineBreakConfig.Builder lineBreakConfigBuilderInstance() {
        return new android.graphics.text.LineBreakConfig.Builder();
    }
    public static android.text.BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDirHeuristic){
        // Fixes useFallbackLineSpacing to true and passes null for the metrics object to reuse.
        return BoringLayout.isBoring(text, paint, textDirHeuristic, true, null);
    }

    public static android.text.BoringLayout boringLayout(CharSequence text, TextPaint paint, int outerWidth,
        Layout.Alignment align, float spacingMult, float spacingAdd, android.text.BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, android.text.TextUtils.TruncateAt ellipsize,
        int ellipsizedWidth){
        // The wrapper takes useFallbackLineSpacing before ellipsize, but the platform constructor
        // wants it last, so the arguments are reordered here to match.
        return new BoringLayout(text, paint, outerWidth,
                align, spacingMult, spacingAdd, metrics, includePad, ellipsize,
                ellipsizedWidth, useFallbackLineSpacing);
    }

    public static android.window.OnBackInvokedCallback backCallback(Object callback){
        // Unchecked cast: an object that is not an OnBackInvokedCallback throws ClassCastException
        // here.
        return (android.window.OnBackInvokedCallback) callback;
    }

    public static void inner$setLineBreakConfig(
            android.text.StaticLayout.Builder builder,
            android.graphics.text.LineBreakConfig lineBreakConfig
    ) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerCallback(android.window.OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback){
        // Registers every callback at the fixed priority 1000000, whatever the caller wants.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

}

/*
 * Function0 that formats its two ratios into a message only when invoked.
 */
package app.widget9;

import kotlin.jvm.functions.Function0;

public final class AspectRatioLog implements Function0 {
    public final float imageRatio;
    public final float targetRatio;

    public AspectRatioLog(float targetRatio, float imageRatio) {
        this.targetRatio = targetRatio;
        this.imageRatio = imageRatio;
    }

    @Override
    public final Object invoke() {
        // Example: targetRatio 1.5 and imageRatio 0.75 give "targetRatio=1.5  imageRatio=0.75",
        // with two spaces between.
        return "targetRatio=" + this.targetRatio + "  imageRatio=" + this.imageRatio;
    }
}

/*
 * Holds five float measurements for a swipe-refresh indicator as an immutable value object.
 * Equality, hash and text form are written by hand over all five fields.
 */
package app.refresh;

import androidx.compose.foundation.OooO0O0_2;

public final class SwipeRefreshIndicatorSizes {
    public final float arcRadius;
    public final float arrowHeight;
    public final float arrowWidth;
    public final float size;
    public final float strokeWidth;

    /**
     * Arguments are size, arc radius, stroke width, arrow width and arrow height, in that order.
     * All five are floats, so a swapped pair still compiles.
     */
    public SwipeRefreshIndicatorSizes(float size, float arcRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        this.size = size;
        this.arcRadius = arcRadius;
        this.strokeWidth = strokeWidth;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwipeRefreshIndicatorSizes)) {
            return false;
        }
        SwipeRefreshIndicatorSizes swipeRefreshIndicatorSizes = (SwipeRefreshIndicatorSizes) other;
        // Float.compare is used instead of ==, so a NaN field equals NaN and 0.0 differs from
        // -0.0, which matches how Float.hashCode treats them.
        return Float.compare(this.size, swipeRefreshIndicatorSizes.size) == 0 && Float.compare(this.arcRadius, swipeRefreshIndicatorSizes.arcRadius) == 0 && Float.compare(this.strokeWidth, swipeRefreshIndicatorSizes.strokeWidth) == 0 && Float.compare(this.arrowWidth, swipeRefreshIndicatorSizes.arrowWidth) == 0 && Float.compare(this.arrowHeight, swipeRefreshIndicatorSizes.arrowHeight) == 0;
    }

    public final int hashCode() {
        // Starts from Float.hashCode(size) times 31 and nests the remaining fields outward, so all
        // five feed the hash, with Float.hashCode(arrowHeight) added last.
        return Float.hashCode(this.arrowHeight) + OooO0O0_2.hashFloat(this.arrowWidth, OooO0O0_2.hashFloat(this.strokeWidth, OooO0O0_2.hashFloat(this.arcRadius, Float.hashCode(this.size) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("SwipeRefreshIndicatorSizes(size=");
        OooO0O0_2.appendDp(m, ", arcRadius=", this.size);
        OooO0O0_2.appendDp(m, ", strokeWidth=", this.arcRadius);
        OooO0O0_2.appendDp(m, ", arrowWidth=", this.strokeWidth);
        OooO0O0_2.appendDp(m, ", arrowHeight=", this.arrowWidth);
        OooO0O0_2.appendDp(m, ")", this.arrowHeight);
        return m.toString();
    }
}

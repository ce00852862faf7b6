/*
 * Value type for a text shadow layer; equals, hashCode and toString depend only on the color
 * field.
 */
package app.widget9;

import androidx.appcompat.view.menu.OooO00o_2;

// Radius 4.0 and offsets 0.0 are fixed; only the color varies.
public final class TextShadowLayerConfig {
    public final int color;

    public TextShadowLayerConfig(int i) {
        this.color = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextShadowLayerConfig) {
                TextShadowLayerConfig textShadowLayerConfig = (TextShadowLayerConfig) obj;
                // The float comparisons are between fixed constants and always match, so two
                // configs are equal exactly when their colors are.
                if (Float.compare(4.0f, 4.0f) != 0 || Float.compare(0.0f, 0.0f) != 0 || Float.compare(0.0f, 0.0f) != 0 || this.color != textShadowLayerConfig.color) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed radius and offsets contribute the same amount every time, so equal colors give
        // equal hashes, as equals requires.
        return Integer.hashCode(this.color) + OooO00o_2.hashFloat(0.0f, OooO00o_2.hashFloat(0.0f, Float.hashCode(4.0f) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return OooO00o_2.OooO(this.color, "TextShadowLayerConfig(radius=4.0, dx=0.0, dy=0.0, color=", ")");
    }
}

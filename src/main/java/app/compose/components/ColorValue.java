/*
 * An immutable colour value whose ComposeModifier base has filled set to false. Two instances are
 * equal exactly when their ints match, and hashCode is Integer.hashCode of that int, so equal
 * instances hash alike.
 */
package app.compose.components;

import androidx.appcompat.view.menu.OooO00o_2;

public final class ColorValue extends ComposeModifier {
    public final int value;

    /** The colour (this.value) as the Kotlin callers read it. */
    public final int getColor() {
        return value;
    }

    public ColorValue(int i) {
        super(false);
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorValue)) {
            return false;
        }
        ColorValue colorValue = (ColorValue) obj;
        return this.value == colorValue.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Passes the int, together with the "Solid(value=" and ")" strings, to the helper.
        return OooO00o_2.OooO(this.value, "Solid(value=", ")");
    }
}

/*
 * Immutable value made of an index, two doubles, a char and a float, which it compares, hashes and
 * prints field by field.
 */
package app.animation;

import androidx.compose.material3.OooO00o_2;

public final class PreviousProgress {
    public final float currentWidth;
    public final int currentIndex;
    public final double offsetPercentage;
    public final double progress;
    public final char currentChar;

    /**
     * The arguments map in order to index, offsetPercentage, progress, char and width, which
     * differs from the order the fields are declared in.
     */
    public PreviousProgress(int i, double d, double d2, char c, float f) {
        this.currentIndex = i;
        this.offsetPercentage = d;
        this.progress = d2;
        this.currentChar = c;
        this.currentWidth = f;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof PreviousProgress)) {
            return false;
        }
        PreviousProgress other = (PreviousProgress) object;
        if (this.currentIndex != other.currentIndex) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, unlike
        // the == used for the index and the char.
        if (!Double.valueOf(this.offsetPercentage).equals(other.offsetPercentage)) {
            return false;
        }
        if (!Double.valueOf(this.progress).equals(other.progress)) {
            return false;
        }
        if (this.currentChar != other.currentChar) {
            return false;
        }
        // The width uses the same boxed comparison, with Float.equals semantics for NaN and signed
        // zero.
        if (!Float.valueOf(this.currentWidth).equals(Float.valueOf(other.currentWidth))) {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        // Starts from the index hash times 31 and passes it through OooO00o_2.hashDouble for
        // offsetPercentage and then progress, with multiplier 31 each time. It then adds the char
        // hash, multiplies by 31 and adds the width hash last.
        return Float.hashCode(this.currentWidth) + (Character.hashCode(this.currentChar) + OooO00o_2.hashDouble(this.progress, OooO00o_2.hashDouble(this.offsetPercentage, Integer.hashCode(this.currentIndex) * 31, 31), 31)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PreviousProgress(currentIndex=");
        stringBuilder.append(this.currentIndex);
        stringBuilder.append(", offsetPercentage=");
        stringBuilder.append(this.offsetPercentage);
        stringBuilder.append(", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(", currentChar=");
        stringBuilder.append(this.currentChar);
        stringBuilder.append(", currentWidth=");
        // The helper receives the builder, the width and the closing ')' to finish the text.
        return androidx.appcompat.view.menu.OooO00o_2.OooOOOo(stringBuilder, this.currentWidth, ')');
    }
}

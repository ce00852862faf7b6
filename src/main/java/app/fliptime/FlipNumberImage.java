/*
 * Holds six clock digits and an hourSecond value and, when invoked as a no-argument Kotlin
 * function, formats them into one diagnostic string built from the values fixed at construction.
 */
package app.fliptime;

import kotlin.jvm.functions.Function0;

public final class FlipNumberImage implements Function0 {
    public final int hourOnes;
    public final int hourSecond;
    public final int hourTens;
    public final int minuteOnes;
    public final int minuteTens;
    public final int secondOnes;
    public final int secondTens;

    /**
     * Parameters come in display order, hour tens first and hourSecond last, which differs from
     * the field declaration order, so callers must pass them positionally in exactly this
     * sequence.
     */
    public FlipNumberImage(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        this.hourTens = i;
        this.hourOnes = i2;
        this.minuteTens = i3;
        this.minuteOnes = i4;
        this.secondTens = i5;
        this.secondOnes = i6;
        this.hourSecond = i7;
    }

    @Override
    public final Object invoke() {
        // For example digits 1 2 3 4 5 6 with hourSecond 0 give "getFlipNumberImg start 1 2   3 4
        // 5 6 nhourSecond:0": one space inside a pair, three between pairs.
        StringBuilder sb = new StringBuilder("getFlipNumberImg start ");
        sb.append(this.hourTens);
        sb.append(" ");
        sb.append(this.hourOnes);
        sb.append("   ");
        sb.append(this.minuteTens);
        sb.append(" ");
        sb.append(this.minuteOnes);
        sb.append("   ");
        sb.append(this.secondTens);
        sb.append(" ");
        sb.append(this.secondOnes);
        sb.append(" nhourSecond:");
        int i = this.hourSecond;
        sb.append(i);
        return sb.toString();
    }
}

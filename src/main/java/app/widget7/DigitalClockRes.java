/*
 * An immutable value type holding nineteen ints: ten indexed by digit, seven named w1 to w7, a
 * colon and a slash. DEFAULT and ALTERNATE are two fixed instances built from literal values.
 * digit maps 0 to 9 onto n0 to n9. equals, hashCode and toString each cover all nineteen fields,
 * so two instances built from the same values compare equal.
 */
package app.widget7;

import app.ui.helpers.UiHelpers;

public final class DigitalClockRes {

    /**
     * Arguments follow constructor order, so the eleventh value becomes w1 and the last two become
     * colon and slash. The values from w1 onward are not in ascending order, so each position must
     * be kept as written when editing.
     */
    public static final DigitalClockRes DEFAULT = new DigitalClockRes(2131231518, 2131231519, 2131231520, 2131231521, 2131231522, 2131231523, 2131231524, 2131231525, 2131231526, 2131231527, 2131231533, 2131231530, 2131231535, 2131231536, 2131231534, 2131231529, 2131231531, 2131231528, 2131231532);

    /**
     * Same layout as DEFAULT. Its ten digit values run consecutively from the first, and the
     * remaining nine fill w1 to w7, colon and slash in the order written.
     */
    public static final DigitalClockRes ALTERNATE = new DigitalClockRes(2131231499, 2131231500, 2131231501, 2131231502, 2131231503, 2131231504, 2131231505, 2131231506, 2131231507, 2131231508, 2131231514, 2131231511, 2131231516, 2131231517, 2131231515, 2131231510, 2131231512, 2131231509, 2131231513);

    public final int n0;
    public final int n1;
    public final int n2;
    public final int n3;
    public final int n4;
    public final int n5;
    public final int n6;
    public final int n7;
    public final int n8;
    public final int n9;
    /**
     * w1 to w7 are stored, compared and printed like the digit fields, but no method in this class
     * picks among them.
     */
    public final int w1;
    public final int w2;
    public final int w3;
    public final int w4;
    public final int w5;
    public final int w6;
    public final int w7;
    public final int colon;
    public final int slash;

    /**
     * Takes all nineteen values positionally with no checks, so the argument order must match n0
     * to n9, then w1 to w7, then colon and slash.
     */
    public DigitalClockRes(int n0, int n1, int n2, int n3, int n4, int n5, int n6, int n7, int n8, int n9, int w1, int w2, int w3, int w4, int w5, int w6, int w7, int colon, int slash) {
        this.n0 = n0;
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.n4 = n4;
        this.n5 = n5;
        this.n6 = n6;
        this.n7 = n7;
        this.n8 = n8;
        this.n9 = n9;
        this.w1 = w1;
        this.w2 = w2;
        this.w3 = w3;
        this.w4 = w4;
        this.w5 = w5;
        this.w6 = w6;
        this.w7 = w7;
        this.colon = colon;
        this.slash = slash;
    }

    // resource of the digit 0-9, 0 for anything else
    public final int digit(int i) {
        // Only single digits match a case. A value such as 10 or -1 falls to default, so a caller
        // must pass each digit separately, for example 1 and then 7 for 17. The 0 returned for
        // other values looks the same as a digit field that was itself built with 0.
        switch (i) {
            case 0:
                return this.n0;
            case 1:
                return this.n1;
            case 2:
                return this.n2;
            case 3:
                return this.n3;
            case 4:
                return this.n4;
            case 5:
                return this.n5;
            case 6:
                return this.n6;
            case 7:
                return this.n7;
            case 8:
                return this.n8;
            case 9:
                return this.n9;
            default:
                return 0;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early. Otherwise the other object must be a DigitalClockRes,
        // which excludes null, and all nineteen fields must match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DigitalClockRes)) {
            return false;
        }
        DigitalClockRes digitalClockRes = (DigitalClockRes) other;
        return this.n0 == digitalClockRes.n0 && this.n1 == digitalClockRes.n1 && this.n2 == digitalClockRes.n2 && this.n3 == digitalClockRes.n3 && this.n4 == digitalClockRes.n4 && this.n5 == digitalClockRes.n5 && this.n6 == digitalClockRes.n6 && this.n7 == digitalClockRes.n7 && this.n8 == digitalClockRes.n8 && this.n9 == digitalClockRes.n9 && this.w1 == digitalClockRes.w1 && this.w2 == digitalClockRes.w2 && this.w3 == digitalClockRes.w3 && this.w4 == digitalClockRes.w4 && this.w5 == digitalClockRes.w5 && this.w6 == digitalClockRes.w6 && this.w7 == digitalClockRes.w7 && this.colon == digitalClockRes.colon && this.slash == digitalClockRes.slash;
    }

    @Override
    public final int hashCode() {
        // The hash starts from n0's hash times 31; Integer.hashCode returns the int itself, so for
        // DEFAULT the start is 2131231518 * 31, which wraps around in int arithmetic. The running
        // value then passes through OooO0O0_2.hashInt once per field from n1 up to colon, with 31
        // given at each step, and slash's hash is added last.
        return Integer.hashCode(this.slash) + androidx.compose.foundation.OooO0O0_2.hashInt(this.colon,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.w7,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.w6,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.w5,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.w4,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.w3,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.w2,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.w1,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n9,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n8,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n7,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n6,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n5,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n4,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n3,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n2,
                androidx.compose.foundation.OooO0O0_2.hashInt(this.n1, Integer.hashCode(this.n0) * 31,
                31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Read in order, the label strings here and in the calls below spell out
        // DigitalClockRes(n0=…, n1=…, …, slash=…), with each field's label placed just before its
        // value.
        StringBuilder builder = androidx.appcompat.view.menu.OooO00o_2.OooOOo(this.n0, this.n1, "DigitalClockRes(n0=", ", n1=", ", n2=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.n2, ", n3=", this.n3, ", n4=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.n4, ", n5=", this.n5, ", n6=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.n6, ", n7=", this.n7, ", n8=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.n8, ", n9=", this.n9, ", w1=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.w1, ", w2=", this.w2, ", w3=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.w3, ", w4=", this.w4, ", w5=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.w5, ", w6=", this.w6, ", w7=");
        androidx.core.text.OooO00o_2.OooOo0o(builder, this.w7, ", colon=", this.colon, ", slash=");
        // The closing parenthesis and the slash value go together to UiHelpers.appendAndBuild,
        // whose result is returned as the text.
        return UiHelpers.appendAndBuild(builder, ")", this.slash);
    }
}

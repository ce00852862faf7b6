/*
 * Formats chart axis or entry values as text with one decimal place, and type 0 adds a GB unit.
 */
package app.format;

import androidx.compose.material3.OooO00o_2;

import app.chart.formatter.ValueFormatter;

import app.explore3.AppUtilsKt;

// 父类原型: formatting.ValueFormatter (the charts' value formatter)
public final class SizeFormatter extends ValueFormatter {

    public final int type;

    public SizeFormatter(int id) {
        this.type = id;
    }

    @Override
    public final String getFormattedValue(float value) {
        // Type 0 joins the one-decimal text and " GB" through OooO00o_2.OooOOO0; every other type
        // returns the one-decimal text alone.
        switch (this.type) {
            case 0:
                String formatted = AppUtilsKt.formatOneDecimalFloat(value);
                return OooO00o_2.OooOOO0(formatted, " GB");
            default:
                return AppUtilsKt.formatOneDecimalFloat(value);
        }
    }
}

/*
 * Immutable record of an id, selected theme and style, compared field by field and hashed
 * consistently with that equality.
 */
package app.widget.data;

public final class BatteryWidgetDbData {

    public final int id;
    public final int selectedTheme;
    public final int style;

    public BatteryWidgetDbData(int id, int selectedTheme, int style) {
        this.id = id;
        this.selectedTheme = selectedTheme;
        this.style = style;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryWidgetDbData)) return false;
        BatteryWidgetDbData that = (BatteryWidgetDbData) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (id != that.id) return false;
        if (selectedTheme != that.selectedTheme) return false;
        return style == that.style;
    }

    public int hashCode() {
        // Each field folds in as h*31+field; for id 1, selectedTheme 2 and style 3 the hash is
        // (1*31+2)*31+3 = 1026. Overflow wraps without error.
        int h = Integer.hashCode(id);
        h = h * 31 + selectedTheme;
        h = h * 31 + style;
        return h;
    }

    public String toString() {
        return "BatteryWidgetDbData(id=" + id +
                ", selectedTheme=" + selectedTheme +
                ", style=" + style + ")";
    }
}

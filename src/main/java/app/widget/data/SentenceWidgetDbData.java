/*
 * Immutable id and theme pair; equals checks the id first, then the theme.
 */
package app.widget.data;

public final class SentenceWidgetDbData {

    public final int id;
    public final int theme;

    public SentenceWidgetDbData(int id, int theme) {
        this.id = id;
        this.theme = theme;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SentenceWidgetDbData)) return false;
        SentenceWidgetDbData that = (SentenceWidgetDbData) other;
        if (id != that.id) return false;
        return theme == that.theme;
    }

    public int hashCode() {
        // Id 3 with theme 2 hashes to 3*31+2 = 95. Instances that compare equal always share this
        // value.
        int h = Integer.hashCode(id);
        h = h * 31 + theme;
        return h;
    }

    public String toString() {
        return "SentenceWidgetDbData(id=" + id +
                ", theme=" + theme + ")";
    }
}

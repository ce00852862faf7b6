/*
 * Immutable id and theme pair compared by value in both fields.
 */
package app.widget.data;

public final class WordWidgetDbData {

    public final int id;
    public final int theme;

    public WordWidgetDbData(int id, int theme) {
        this.id = id;
        this.theme = theme;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WordWidgetDbData)) return false;
        WordWidgetDbData that = (WordWidgetDbData) other;
        if (id != that.id) return false;
        return theme == that.theme;
    }

    public int hashCode() {
        // Id 10 with theme 1 hashes to 10*31+1 = 311. Any overflow during the multiplication
        // wraps.
        int h = Integer.hashCode(id);
        h = h * 31 + theme;
        return h;
    }

    public String toString() {
        return "WordWidgetDbData(id=" + id +
                ", theme=" + theme + ")";
    }
}

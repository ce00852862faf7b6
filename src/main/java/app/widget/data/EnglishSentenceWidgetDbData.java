/*
 * Immutable id and theme pair with value-based equals, hashCode and a readable toString.
 */
package app.widget.data;

public final class EnglishSentenceWidgetDbData {

    public final int id;
    public final int theme;

    public EnglishSentenceWidgetDbData(int id, int theme) {
        this.id = id;
        this.theme = theme;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnglishSentenceWidgetDbData)) return false;
        EnglishSentenceWidgetDbData that = (EnglishSentenceWidgetDbData) other;
        if (id != that.id) return false;
        return theme == that.theme;
    }

    public int hashCode() {
        // With id 0 the hash is just the theme; for example, theme 7 gives 0*31+7 = 7. Products
        // past the int range wrap silently.
        int h = Integer.hashCode(id);
        h = h * 31 + theme;
        return h;
    }

    public String toString() {
        return "EnglishSentenceWidgetDbData(id=" + id +
                ", theme=" + theme + ")";
    }
}

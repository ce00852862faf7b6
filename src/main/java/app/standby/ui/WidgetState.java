/*
 * A StandbyState carrying a progress count and a flag for whether more ads remain. It has value
 * equality, so states with equal fields compare equal.
 */
package app.standby.ui;

public final class WidgetState implements StandbyState {

    public final int progress;

    public final boolean hasMoreAd;

    public WidgetState(int progress, boolean hasMoreAd) {
        this.progress = progress;
        this.hasMoreAd = hasMoreAd;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetState)) {
            return false;
        }
        WidgetState widgetState = (WidgetState) obj;
        // Two instances are equal only when both fields match.
        return this.progress == widgetState.progress && this.hasMoreAd == widgetState.hasMoreAd;
    }

    public int hashCode() {
        // For example, progress 3 with hasMoreAd true gives 3 × 31 + 1231 = 1324.
        return (Integer.hashCode(this.progress) * 31) + Boolean.hashCode(this.hasMoreAd);
    }

    public String toString() {
        // The text is labelled "Loading" and not WidgetState.
        return "Loading(progress=" + this.progress + ", hasMoreAd=" + this.hasMoreAd + ')';
    }
}

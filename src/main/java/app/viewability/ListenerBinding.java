/*
 * Pairs a BatteryLevels owner with an index, both fixed at construction, as a
 * ComposableSectionHost.
 */
package app.viewability;

public final class ListenerBinding extends ComposableSectionHost {
    public final BatteryLevels owner;
    public final int index;

    public ListenerBinding(BatteryLevels owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}

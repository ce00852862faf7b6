/*
 * Field-less StateMarker whose shared instance lives in a static field.
 */
package app.explore.viewmodel;

public final class IdleState implements StateMarker {
    public static final IdleState instance = new IdleState();
}

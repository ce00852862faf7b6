/*
 * Builds an int table once, in the static initialiser, and exposes it as a public static array
 * that switch code over VehicleState can index.
 */
package app.drasadex;

import app.vehicle.VehicleState;
import app.vehicle.VehicleStateCompanion;

// Lookup table used by switches over VehicleState.
public abstract class CommonVehicleStateSwitchMap {
    public static final int[] $SwitchMap$app$vehicle$VehicleState;

    static {
        // The table has one slot per VehicleState constant; with four constants it ends up {0, 1,
        // 2, 3}, and slot 0 keeps int's default of 0.
        int[] is = new int[VehicleState.values().length];
        // Each write sits in its own try, so a NoSuchFieldError on one entry leaves that slot at 0
        // and still lets the later writes run.
        try {
            VehicleStateCompanion companion = VehicleState.Companion;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStateCompanion companion = VehicleState.Companion;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStateCompanion companion = VehicleState.Companion;
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vehicle$VehicleState = is;
    }
}

/*
 * Process-wide mutable statics: a nullable sync timestamp, pending-work booleans that start false,
 * and a state flow seeded with false.
 */
package app.debug;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class GlobalStateFlags {
    public static Long lastSyncTime;

    public static final MutableStateFlow<Boolean> falseStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static boolean pendingUpdateFlag = false;
    public static boolean pendingSyncFlag = false;
    public static boolean pendingRefreshFlag = false;
    public static boolean pendingLoadFlag = false;
    /** Debug switch: when set, every item and feature counts as VIP-only. */
    public static boolean forceVip = false;
    /**
     * Aliases falseStateFlow, so both names share one flow. It must stay declared after
     * falseStateFlow, or it would read null.
     */
    public static final MutableStateFlow<Boolean> exposedStateFlow = GlobalStateFlags.falseStateFlow;
}

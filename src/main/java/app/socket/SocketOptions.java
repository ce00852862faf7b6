/*
 * A value type for fixed socket reconnection and timeout options, whose equality, hash and text
 * are built only from constants.
 */
package app.socket;

import androidx.compose.material3.OooO00o_2;

public final class SocketOptions {

    // All option values are fixed, so any two instances are equal.
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SocketOptions) {
                if (Double.compare(0.5, 0.5) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes, with multiplier 31, the same constants that toString lists, in the same
        // order (MAX_VALUE, 1000, 5000, 0.5, 10000), and reads no instance state.
        int result = Integer.hashCode(Integer.MAX_VALUE) * 31;
        result = (Long.hashCode(1000L) + result) * 31;
        result = OooO00o_2.hashDouble(0.5, (Long.hashCode(5000L) + result) * 31, 31);
        return Long.hashCode(10000L) + result;
    }

    @Override
    public final String toString() {
        return "Options(reconnectionAttempts=2147483647, reconnectionDelay=1000, reconnectionDelayMax=5000, randomizationFactor=0.5, timeout=10000)";
    }
}

package ui.sysinfo.overview;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

/**
 * Reads the scope's helper hash, which ConstraintLayout's inline body compares before and after
 * its content to know whether the helpers changed (Kotlin sees it as published-internal only).
 */
public final class ConstraintScopes {
    private ConstraintScopes() {
    }

    public static int helpersHashCode(ConstraintLayoutBaseScope scope) {
        return scope.getHelpersHashCode();
    }
}

/*
 * Supplies a fixed int: invoke boxes and returns $hour whichever classId is set, so both branches
 * give the same value.
 */
package app.folder.settings;

import kotlin.jvm.functions.Function0;

public final class ConstantIntSupplier implements Function0 {
    public final int classId;
    public final int $hour;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Integer.valueOf(this.$hour);
            default:
                return Integer.valueOf(this.$hour);
        }
    }

    /**
     * The first argument becomes $hour and the second becomes classId.
     */
    public ConstantIntSupplier(int i, int classId) {
        this.classId = classId;
        this.$hour = i;
    }
}

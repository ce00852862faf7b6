/*
 * Builds debug log messages about a distance widget's data only when invoke() is called. The
 * constructor fixes a data record and a kind selector, and invoke() picks a message format by that
 * kind, appending either the record itself or parts of it such as the distance, the
 * unknown-distance flag or the kilometre and metre values.
 */
package app.nearby;

import app.widget.data.DistanceWidgetDbData;

import kotlin.jvm.functions.Function0;

public final class DistanceDebugSupplier implements Function0 {
    public final int kind;
    public final DistanceWidgetDbData source;

    public DistanceDebugSupplier(DistanceWidgetDbData source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 append the whole record. Kinds 2 and 3 report whether the distance is
        // missing. Any other value, negatives included, reaches the default branch and prints the
        // kilometre and metre parts.
        switch (kind) {
            case 0:
                return "wtf->成功更新组件result=" + source;
            case 1:
                return "DistanceWidgetRenderHelper " + source;
            case 2:
                DistanceWidgetDbData dbData = source;
                // When source is null, both flags stay null and concatenate as text, giving
                // "hasNoDistance:null myLocationIsEmpty:null".
                Boolean hasNoDistance = dbData != null ? Boolean.valueOf(dbData.getDistance() == null) : null;
                Boolean myLocationIsEmpty = dbData != null ? Boolean.valueOf(dbData.isDistanceUnknown()) : null;
                return "DistanceWidgetRenderHelper hasNoDistance:" + hasNoDistance + " myLocationIsEmpty:" + myLocationIsEmpty;
            case 3:
                DistanceWidgetDbData dbData2 = source;
                Boolean hasNoDistance2 = dbData2 != null ? Boolean.valueOf(dbData2.getDistance() == null) : null;
                Double distance = dbData2.getDistance();
                Boolean myLocationIsEmpty2 = dbData2.isDistanceUnknown();
                return "DistanceWidgetRenderHelper render2x2 hasNoDistance:" + hasNoDistance2 + " distance:" + distance + " myLocationIsEmpty:" + myLocationIsEmpty2;
            default:
                DistanceWidgetDbData dbData3 = source;
                Integer km = dbData3.getDistanceKm();
                Integer meters = dbData3.getDistanceMeters();
                return "DistanceWidgetRenderHelper render km " + km + "  m " + meters;
        }
    }
}

/*
 * Supplies a height label on demand: each invoke reads the current height of the captured layout
 * coordinates through ContainerHeightsKt.containerHeight and passes it with a text prefix, chosen
 * by type, to UiHelpersKt.concatWithInt.
 */
package app.clear;

import app.ui.helpers.UiHelpersKt;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

public final class ContainerHeightText implements Function0 {

    public final int type;
    public final LayoutCoordinates containerCoords;

    public ContainerHeightText(LayoutCoordinates layoutCoordinates, int type) {
        super();
        this.type = type;
        this.containerCoords = layoutCoordinates;
    }

    @Override
    public final Object invoke() {
        // Type 0 takes the short prefix; any other type, negative values included, falls to the
        // longer prefix.
        switch (type) {
            case 0: {
                return UiHelpersKt.concatWithInt(ContainerHeightsKt.containerHeight(this.containerCoords), "高度 : ");
            }

            default: {
                return UiHelpersKt.concatWithInt(ContainerHeightsKt.containerHeight(this.containerCoords), "containerHeight高度 : ");
            }
        }
    }
}

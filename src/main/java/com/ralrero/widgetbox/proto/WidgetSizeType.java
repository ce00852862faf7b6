package com.ralrero.widgetbox.proto;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the widget size in tracking events (WidgetInfo.size).
 */
public enum WidgetSizeType implements Internal.EnumLite {
    SIZE_TYPE_UNSPECIFIED(0),
    SMALL(1),
    MIDDLE(2),
    LARGE(3),
    UNRECOGNIZED(-1);

    private final int value;

    WidgetSizeType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static WidgetSizeType forNumber(int value) {
        switch (value) {
            case 0: return SIZE_TYPE_UNSPECIFIED;
            case 1: return SMALL;
            case 2: return MIDDLE;
            case 3: return LARGE;
            default: return null;
        }
    }
}

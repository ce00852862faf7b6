package content;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the user action in tracking events (EventInfo.action).
 */
public enum DeepLinkIntents implements Internal.EnumLite {
    ACTION_TYPE_UNSPECIFIED(0),
    CLICK(1),
    VIEW(2),
    UNRECOGNIZED(-1);

    private final int value;

    DeepLinkIntents(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}

package app.widget.content;

import com.google.protobuf.o00OO0O0;
import com.google.protobuf.o0OO0o;
import com.google.protobuf.o0OOO0_2;

/**
 * Builds one static map-entry default when the class first loads, shared by all users.
 */
public abstract class EmptyStringHolder {
    // Default entry for a map field with string keys and string values.
    public static final o00OO0O0 emptyString;

    static {
        o0OO0o deviceUtil = o0OOO0_2.STRING;
        emptyString = new o00OO0O0(deviceUtil, deviceUtil, "");
    }
}

/*
 * Maps a StandbyPresentData to its widget type, returning an empty string when the data or its
 * type is null; for example, null input gives an empty string.
 */
package standby;

import kotlin.jvm.functions.Function1;

import app.widget.data.StandbyPresentData;

public final class StringOrEmpty implements Function1 {

    public static final StringOrEmpty INSTANCE = new StringOrEmpty();

    @Override
    public final Object invoke(Object p1) {
        StandbyPresentData data = (StandbyPresentData) p1;
        String type;
        if (data != null) {
            type = data.getWidgetType();
        } else {
            type = null;
        }
        return type == null ? "" : type;
    }
}

package widgetproto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Default entry of ContentInfo's string-to-string map field readTrackInfo, which the message info of
 * ContentInfo names next to the field.
 */
public final class WidgetRenderContext {
    public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

    private WidgetRenderContext() {
    }
}

package app.widget.content;

import com.google.protobuf.o0o0Oo_2;

/**
 * Read side of WidgetInfo. PreviewLayoutHolder's getType returns the value setName stored.
 */
public interface WidgetInfoOrBuilder extends o0o0Oo_2 {
    String getType();
}

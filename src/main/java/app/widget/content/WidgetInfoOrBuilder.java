/*
 * Read-only view of a widget's type, which PreviewLayoutHolder implements from its instance.
 */
package app.widget.content;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WidgetInfoOrBuilder extends MessageLiteOrBuilder {
    String getType();
}

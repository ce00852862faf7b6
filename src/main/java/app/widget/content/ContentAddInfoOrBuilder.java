package app.widget.content;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of ContentAddInfo. EventProperties implements it by reading its instance.
 */
public interface ContentAddInfoOrBuilder extends MessageLiteOrBuilder {
    String getType();
}

package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.CustomGlobalInfo;

/**
 * Adds no setters of its own. All behaviour comes from GeneratedMessageLite.Builder.
 */
public final class CustomGlobalInfoBuilder extends GeneratedMessageLite.Builder<CustomGlobalInfo, CustomGlobalInfoBuilder> implements MessageLiteOrBuilder {
    public CustomGlobalInfoBuilder(CustomGlobalInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

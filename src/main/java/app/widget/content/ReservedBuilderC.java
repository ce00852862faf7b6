package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.EventInfo;

/**
 * Adds no setters of its own. All behaviour comes from GeneratedMessageLite.Builder.
 */
public final class ReservedBuilderC extends GeneratedMessageLite.Builder<EventInfo, ReservedBuilderC> implements MessageLiteOrBuilder {
    public ReservedBuilderC(EventInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

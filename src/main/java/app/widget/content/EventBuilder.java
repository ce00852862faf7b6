package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.Event;

/**
 * Adds no setters of its own. All behaviour comes from GeneratedMessageLite.Builder.
 */
public final class EventBuilder extends GeneratedMessageLite.Builder<Event, EventBuilder> implements MessageLiteOrBuilder {
    public EventBuilder(Event islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

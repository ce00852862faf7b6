package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.WebInfo;

/**
 * Adds no setters of its own. All behaviour comes from GeneratedMessageLite.Builder.
 */
public final class WebInfoBuilder extends GeneratedMessageLite.Builder<WebInfo, WebInfoBuilder> implements MessageLiteOrBuilder {
    public WebInfoBuilder(WebInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

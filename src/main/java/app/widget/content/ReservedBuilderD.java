package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.UserInfo;

/**
 * Adds no setters of its own. All behaviour comes from GeneratedMessageLite.Builder.
 */
public final class ReservedBuilderD extends GeneratedMessageLite.Builder<UserInfo, ReservedBuilderD> implements MessageLiteOrBuilder {
    public ReservedBuilderD(UserInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

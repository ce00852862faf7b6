/*
 * Builds a UserInfo with a single boolean setter. It adds no getters of its own.
 */
package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.UserInfo;

/**
 * Sets the VIP flag that EventReporter reports.
 */
public final class ReservedBuilderD extends GeneratedMessageLite.Builder<UserInfo, ReservedBuilderD> implements MessageLiteOrBuilder {
    public ReservedBuilderD(UserInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }

    /**
     * Takes a real boolean, unlike PreviewLayoutHolder.setIsVip, which takes the flag as the
     * string "true" or "false".
     */
    public final void setIsVip(boolean isVip) {
        copyOnWrite();
        UserInfo.setIsVip2(instance, isVip);
    }
}

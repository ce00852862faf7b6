/*
 * Fills the sub-messages of an Event. Each setter takes a finished EventInfo, ContentInfo,
 * PageInfo, WidgetInfo, UserInfo or ContentAddInfo and stores it in instance through its own Event
 * call. No setter reads or depends on another, so they can be called in any order.
 */
package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.ContentAddInfo;
import com.ralrero.widgetbox.proto.ContentInfo;
import com.ralrero.widgetbox.proto.Event;
import com.ralrero.widgetbox.proto.EventInfo;
import com.ralrero.widgetbox.proto.PageInfo;
import com.ralrero.widgetbox.proto.UserInfo;
import com.ralrero.widgetbox.proto.WidgetInfo;

/**
 * Sets the parts of an Event that EventReporter builds.
 */
public final class EventBuilder extends GeneratedMessageLite.Builder<Event, EventBuilder> implements MessageLiteOrBuilder {
    public EventBuilder(Event islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }

    public final void setEventInfo(EventInfo info) {
        // copyOnWrite runs before the write so that a message already returned by build() is
        // copied rather than changed. Every setter here keeps the same two-step order.
        copyOnWrite();
        Event.accessSetEventInfo(instance, info);
    }

    public final void setContentInfo(ContentInfo info) {
        copyOnWrite();
        Event.accessSetContentInfo(instance, info);
    }

    public final void setPageInfo(PageInfo info) {
        copyOnWrite();
        Event.accessSetPageInfo(instance, info);
    }

    public final void setWidgetInfo(WidgetInfo info) {
        copyOnWrite();
        Event.accessSetWidgetInfo(instance, info);
    }

    public final void setUserInfo(UserInfo info) {
        copyOnWrite();
        Event.accessSetUserInfo(instance, info);
    }

    public final void setContentAddInfo(ContentAddInfo info) {
        copyOnWrite();
        Event.accessSetContentAddInfo(instance, info);
    }
}

/*
 * Builds an EventInfo through three setters that each call copyOnWrite and then write one field.
 * The page setters take PageType constants rather than raw numbers.
 */
package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.EventInfo;

/**
 * Sets the event name and the page names (own page, source page) that EventReporter fills.
 */
public final class ReservedBuilderC extends GeneratedMessageLite.Builder<EventInfo, ReservedBuilderC> implements MessageLiteOrBuilder {
    public ReservedBuilderC(EventInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }

    public final void setEvent(String event) {
        copyOnWrite();
        EventInfo.setEvent2(instance, event);
    }

    /**
     * setPageName and setSourcePageName take the same PageType values but go through separate
     * EventInfo calls, one for each page field.
     */
    public final void setPageName(PageType pageType) {
        copyOnWrite();
        EventInfo.setPageName2(instance, pageType);
    }

    public final void setSourcePageName(PageType pageType) {
        copyOnWrite();
        EventInfo.setSourcePageName2(instance, pageType);
    }
}

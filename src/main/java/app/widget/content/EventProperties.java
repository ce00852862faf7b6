package app.widget.content;

import com.google.protobuf.o000O0_2;
import com.google.protobuf.o000OOo0_2;
import com.ralrero.widgetbox.proto.ContentAddInfo;

/**
 * Every setter calls OooO0Oo() before writing OooO0oo. getType only reads, so it skips that call.
 */
public final class EventProperties extends o000O0_2 implements ContentAddInfoOrBuilder {
    public final void setType(String type) {
        OooO0Oo();
        ContentAddInfo.assignType((ContentAddInfo) OooO0oo, type);
    }

    /**
     * The cover argument is stored in the content field.
     */
    public final void setContent(String cover) {
        OooO0Oo();
        ContentAddInfo.assignContent((ContentAddInfo) OooO0oo, cover);
    }

    @Override
    public String getType() {
        return ((ContentAddInfo) OooO0oo).getType();
    }

    public EventProperties(o000OOo0_2 islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

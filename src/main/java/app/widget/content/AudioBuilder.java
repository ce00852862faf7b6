package app.widget.content;

import com.google.protobuf.o000O0_2;
import com.google.protobuf.o000OOo0_2;
import com.google.protobuf.o0o0Oo_2;
import com.ralrero.widgetbox.proto.PageInfo;

/**
 * The only setter writes the PageInfo field behind setId2, not a url field.
 */
public final class AudioBuilder extends o000O0_2 implements o0o0Oo_2 {
    public final void setUrl(String url) {
        OooO0Oo();
        PageInfo.setId2((PageInfo) OooO0oo, url);
    }

    public AudioBuilder(o000OOo0_2 islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

package app.widget.content;

import com.google.protobuf.o000O0_2;
import com.google.protobuf.o000OOo0_2;
import com.google.protobuf.o0o0Oo_2;
import com.ralrero.widgetbox.proto.ContentInfo;

/**
 * Setter names differ from the fields they write: title goes to id, subtitle to presenting type,
 * link to ref, description to title, and cover to content.
 */
public final class ConfigSetter extends o000O0_2 implements o0o0Oo_2 {
    public final void setCover(String cover) {
        OooO0Oo();
        ContentInfo.assignContent((ContentInfo) OooO0oo, cover);
    }

    public final void putExtra(String str, String str2) {
        // rejects null values
        str2.getClass();
        OooO0Oo();
        ContentInfo.mutableReadTrackInfoOf((ContentInfo) OooO0oo).put(str, str2);
    }

    public final void setTitle(String title) {
        OooO0Oo();
        ContentInfo.assignId((ContentInfo) OooO0oo, title);
    }

    public final void setSubtitle(String subtitle) {
        OooO0Oo();
        ContentInfo.assignPresentingType((ContentInfo) OooO0oo, subtitle);
    }

    public final void setLink(String link) {
        OooO0Oo();
        ContentInfo.assignRef((ContentInfo) OooO0oo, link);
    }

    public final void setDescription(String description) {
        OooO0Oo();
        ContentInfo.assignTitle((ContentInfo) OooO0oo, description);
    }

    public ConfigSetter(o000OOo0_2 islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

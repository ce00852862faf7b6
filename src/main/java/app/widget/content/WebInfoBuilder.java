package app.widget.content;

import com.google.protobuf.o000O0_2;
import com.google.protobuf.o000OOo0_2;
import com.google.protobuf.o0o0Oo_2;

/**
 * Adds no setters of its own. All behaviour comes from o000O0_2.
 */
public final class WebInfoBuilder extends o000O0_2 implements o0o0Oo_2 {
    public WebInfoBuilder(o000OOo0_2 islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

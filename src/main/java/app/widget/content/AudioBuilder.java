package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.PageInfo;

/**
 * The only setter writes the PageInfo field behind setId2, not a url field.
 */
public final class AudioBuilder extends GeneratedMessageLite.Builder<PageInfo, AudioBuilder> implements MessageLiteOrBuilder {
    public final void setUrl(String url) {
        copyOnWrite();
        PageInfo.setId2(instance, url);
    }

    /*
     * PageInfo has the one string field, so the callers' setDetail, setTag, setSource, setWidgetType,
     * setName, setMode and setStyle all write it, as setUrl does.
     */
    public final void setDetail(String value) {
        setUrl(value);
    }

    public final void setTag(String value) {
        setUrl(value);
    }

    public final void setSource(String value) {
        setUrl(value);
    }

    public final void setWidgetType(String value) {
        setUrl(value);
    }

    public final void setName(String value) {
        setUrl(value);
    }

    public final void setMode(String value) {
        setUrl(value);
    }

    /** The item's index, as a string (WallpaperConfigAction writes its index through setUrl). */
    public final void setIndex(String value) {
        setUrl(value);
    }

    public final void setStyle(String value) {
        setUrl(value);
    }

    /** A purchase's product id (AccountCenter 1, the plan page's event), written like the others. */
    public final void setValue(String value) {
        setUrl(value);
    }

    /** The page's kind (PhotoImportConfigurer 23: "audio-photo"), written like the others. */
    public final void setType(String value) {
        setUrl(value);
    }

    public String getId() {
        return instance.getId();
    }

    public AudioBuilder(PageInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

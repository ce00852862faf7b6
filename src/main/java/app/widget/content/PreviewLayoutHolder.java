package app.widget.content;

import com.google.protobuf.o000O0_2;
import com.google.protobuf.o000OOo0_2;
import com.ralrero.widgetbox.proto.WidgetInfo;

/**
 * setType writes the style field and setName writes the type field, so getType returns what
 * setName stored.
 */
public final class PreviewLayoutHolder extends o000O0_2 implements WidgetInfoOrBuilder {
    public final void setType(String type) {
        OooO0Oo();
        WidgetInfo.applyStyle((WidgetInfo) OooO0oo, type);
    }

    /**
     * The size comes in as a WidgetSizeType value, not a string.
     */
    public final void setConfig(WidgetSizeType widgetSizeType) {
        OooO0Oo();
        WidgetInfo.applySize((WidgetInfo) OooO0oo, widgetSizeType);
    }

    public final void setName(String name) {
        OooO0Oo();
        WidgetInfo.applyType((WidgetInfo) OooO0oo, name);
    }

    @Override
    public String getType() {
        return ((WidgetInfo) OooO0oo).getType();
    }

    public PreviewLayoutHolder(o000OOo0_2 islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

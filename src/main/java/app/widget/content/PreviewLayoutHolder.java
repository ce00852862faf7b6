/*
 * Writes and reads the fields of a WidgetInfo. String setters cover style, type, color and the VIP
 * flag, and two setters write the size. The getters read the current instance without copying it.
 * getType satisfies WidgetInfoOrBuilder, so code typed against that interface can read the type
 * from this builder.
 */
package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.ralrero.widgetbox.proto.WidgetInfo;
import com.ralrero.widgetbox.proto.WidgetSizeType;

public final class PreviewLayoutHolder extends GeneratedMessageLite.Builder<WidgetInfo, PreviewLayoutHolder> implements WidgetInfoOrBuilder {
    /**
     * Writes the style field, not type. After setType("x"), getStyle() returns "x", as it would
     * after setStyle("x"), while getType() is unchanged.
     */
    public final void setType(String type) {
        copyOnWrite();
        WidgetInfo.applyStyle(instance, type);
    }

    /**
     * Makes the same write as setSize, so whichever of the two runs last decides what getSize
     * returns.
     */
    public final void setConfig(WidgetSizeType widgetSizeType) {
        copyOnWrite();
        WidgetInfo.applySize(instance, widgetSizeType);
    }

    public final void setSize(WidgetSizeType widgetSizeType) {
        copyOnWrite();
        WidgetInfo.applySize(instance, widgetSizeType);
    }

    public final void setStyle(String style) {
        copyOnWrite();
        WidgetInfo.applyStyle(instance, style);
    }

    public final void setName(String name) {
        copyOnWrite();
        WidgetInfo.applyType(instance, name);
    }

    public final void setColor(String color) {
        copyOnWrite();
        WidgetInfo.applyColor(instance, color);
    }

    /** The VIP flag, passed as the string "true" or "false". */
    public final void setIsVip(String isVip) {
        copyOnWrite();
        WidgetInfo.applyIsVip(instance, isVip);
    }

    /** The widget type, written to the type field as setName does. */
    public final void setWidgetType(String widgetType) {
        setName(widgetType);
    }

    /**
     * Reads the type field, which only setName and setWidgetType write.
     */
    @Override
    public String getType() {
        return instance.getType();
    }

    public String getStyle() {
        return instance.getStyle();
    }

    public WidgetSizeType getSize() {
        return instance.getSize();
    }

    public PreviewLayoutHolder(WidgetInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

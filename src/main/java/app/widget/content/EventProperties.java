package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.ralrero.widgetbox.proto.ContentAddInfo;

/**
 * Every setter calls copyOnWrite() before writing instance. getType only reads, so it skips that call.
 */
public final class EventProperties extends GeneratedMessageLite.Builder<ContentAddInfo, EventProperties> implements ContentAddInfoOrBuilder {
    public final void setType(String type) {
        copyOnWrite();
        ContentAddInfo.assignType(instance, type);
    }

    /**
     * The cover argument is stored in the content field.
     */
    public final void setContent(String cover) {
        copyOnWrite();
        ContentAddInfo.assignContent(instance, cover);
    }

    /**
     * The label is stored in the type field.
     */
    public final void setLabel(String label) {
        copyOnWrite();
        ContentAddInfo.assignType(instance, label);
    }

    public final void setId(String id) {
        copyOnWrite();
        ContentAddInfo.assignId(instance, id);
    }

    /**
     * The price (in major units, as text) is stored in the content field: ContentAddAction and
     * ProductEventAction write the product's amount here.
     */
    public final void setPrice(String price) {
        copyOnWrite();
        ContentAddInfo.assignContent(instance, price);
    }

    /** Makes the message writable before a direct ContentAddInfo.assign* call on [getMessage]. */
    public final void ensureMutable() {
        copyOnWrite();
    }

    /** The message being built (write to it only after ensureMutable). */
    public final ContentAddInfo getMessage() {
        return instance;
    }

    @Override
    public String getType() {
        return (instance).getType();
    }

    public EventProperties(ContentAddInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

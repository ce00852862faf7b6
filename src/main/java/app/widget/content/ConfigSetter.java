package app.widget.content;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.ralrero.widgetbox.proto.ContentInfo;

/**
 * Setter names differ from the fields they write: title goes to id, subtitle to presenting type,
 * link to ref, description to title, and cover to content; name goes to title, value and extra
 * numbers to content, category and currency to presenting type, product id to id.
 */
public final class ConfigSetter extends GeneratedMessageLite.Builder<ContentInfo, ConfigSetter> implements MessageLiteOrBuilder {
    public final void setCover(String cover) {
        copyOnWrite();
        ContentInfo.assignContent(instance, cover);
    }

    public final void putExtra(String str, String str2) {
        // rejects null values
        str2.getClass();
        copyOnWrite();
        ContentInfo.mutableReadTrackInfoOf(instance).put(str, str2);
    }

    public final void putTypeCount(String type, String count) {
        // rejects null values
        count.getClass();
        copyOnWrite();
        ContentInfo.mutableTypeCountOf(instance).put(type, count);
    }

    public final void setTitle(String title) {
        copyOnWrite();
        ContentInfo.assignId(instance, title);
    }

    public final void setSubtitle(String subtitle) {
        copyOnWrite();
        ContentInfo.assignPresentingType(instance, subtitle);
    }

    public final void setLink(String link) {
        copyOnWrite();
        ContentInfo.assignRef(instance, link);
    }

    public final void setDescription(String description) {
        copyOnWrite();
        ContentInfo.assignTitle(instance, description);
    }

    public final void setId(String id) {
        copyOnWrite();
        ContentInfo.assignId(instance, id);
    }

    /** The product a purchase event is about; it is the content's id. */
    public final void setProductId(String productId) {
        copyOnWrite();
        ContentInfo.assignId(instance, productId);
    }

    public final void setReference(String ref) {
        copyOnWrite();
        ContentInfo.assignRef(instance, ref);
    }

    public final void setSearchQuery(String query) {
        copyOnWrite();
        ContentInfo.assignSearchQuery(instance, query);
    }

    /** The content's address (a search keyword's scheme, SearchHotKeywordAction 1). */
    public final void setUrl(String url) {
        copyOnWrite();
        ContentInfo.assignUrl(instance, url);
    }

    public final void setName(String name) {
        copyOnWrite();
        ContentInfo.assignTitle(instance, name);
    }

    /** The label a page passes in its arguments is shown text, so it goes to title like name and description. */
    public final void setLabel(String label) {
        copyOnWrite();
        ContentInfo.assignTitle(instance, label);
    }

    /** A notice (as ActionHandler's new-bluetooth-device event) is shown text too: it goes to title. */
    public final void setNotice(String notice) {
        copyOnWrite();
        ContentInfo.assignTitle(instance, notice);
    }

    /** The text an exposure or click is about (WidgetTextAction: the screen's name) is shown text: it goes to title. */
    public final void setText(String text) {
        copyOnWrite();
        ContentInfo.assignTitle(instance, text);
    }

    /** The app an event is about (NodeInfoAction: the accessibility node's package) is its content, like value. */
    public final void setPackageName(String packageName) {
        copyOnWrite();
        ContentInfo.assignContent(instance, packageName);
    }

    public final void setValue(String value) {
        copyOnWrite();
        ContentInfo.assignContent(instance, value);
    }

    public final void setExtraNumbers(String numbers) {
        copyOnWrite();
        ContentInfo.assignContent(instance, numbers);
    }

    public final void setCategory(String category) {
        copyOnWrite();
        ContentInfo.assignPresentingType(instance, category);
    }

    public final void setCurrency(String currency) {
        copyOnWrite();
        ContentInfo.assignPresentingType(instance, currency);
    }

    /** The content's id, as a property (HomeOperateTrackAction writes the operate dialog's id to it). */
    public final String getContentId() {
        return instance.getId();
    }

    public final void setContentId(String contentId) {
        copyOnWrite();
        ContentInfo.assignId(instance, contentId);
    }

    /** The content's kind (e.g. "agg_recommend"), the presenting type, as a property. */
    public final String getContentType() {
        return instance.getPresentingType();
    }

    public final void setContentType(String contentType) {
        copyOnWrite();
        ContentInfo.assignPresentingType(instance, contentType);
    }

    public ConfigSetter(ContentInfo islandMusicPlayTask) {
        super(islandMusicPlayTask);
    }
}

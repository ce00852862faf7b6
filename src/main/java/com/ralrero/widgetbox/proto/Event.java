package com.ralrero.widgetbox.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.widget.content.EventBuilder;

public final class Event extends GeneratedMessageLite<Event, EventBuilder> implements MessageLiteOrBuilder {
    public static final int CONTENT_ADD_INFO_FIELD_NUMBER = 11;
    public static final int CONTENT_INFO_FIELD_NUMBER = 1;
    public static final int CUSTOM_GLOBAL_INFO_FIELD_NUMBER = 12;
    private static final Event DEFAULT_INSTANCE;
    public static final int EVENT_INFO_FIELD_NUMBER = 2;
    public static final int LOCAL_COUNTRY_FIELD_NUMBER = 9;
    public static final int MARKET_FIELD_NUMBER = 5;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 6;
    public static final int PAGE_INFO_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int SIM_COUNTRY_FIELD_NUMBER = 10;
    public static final int USER_INFO_FIELD_NUMBER = 7;
    public static final int WEB_INFO_FIELD_NUMBER = 8;
    public static final int WIDGET_INFO_FIELD_NUMBER = 4;
    private ContentAddInfo contentAddInfo_;
    private ContentInfo contentInfo_;
    private CustomGlobalInfo customGlobalInfo_;
    private EventInfo eventInfo_;
    private String localCountry_ = "";
    private String market_ = "";
    private String packageName_ = "";
    private PageInfo pageInfo_;
    private String simCountry_ = "";
    private UserInfo userInfo_;
    private WebInfo webInfo_;
    private WidgetInfo widgetInfo_;

    static {
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        GeneratedMessageLite.registerDefaultInstance(Event.class, event);
    }

    private Event() {
    }

    // Static entry points to the private setters.
    public static void accessSetUserInfo(Event event, UserInfo info) {
        event.setUserInfo(info);
    }

    public static void accessSetContentInfo(Event event, ContentInfo info) {
        event.setContentInfo(info);
    }

    public static void accessSetContentAddInfo(Event event, ContentAddInfo info) {
        event.setContentAddInfo(info);
    }

    public static void accessSetEventInfo(Event event, EventInfo info) {
        event.setEventInfo(info);
    }

    public static void accessSetPageInfo(Event event, PageInfo info) {
        event.setPageInfo(info);
    }

    public static void accessSetWidgetInfo(Event event, WidgetInfo info) {
        event.setWidgetInfo(info);
    }

    private void clearContentAddInfo() {
        this.contentAddInfo_ = null;
    }

    private void clearContentInfo() {
        this.contentInfo_ = null;
    }

    private void clearCustomGlobalInfo() {
        this.customGlobalInfo_ = null;
    }

    private void clearEventInfo() {
        this.eventInfo_ = null;
    }

    private void clearLocalCountry() {
        this.localCountry_ = getDefaultInstance().getLocalCountry();
    }

    private void clearMarket() {
        this.market_ = getDefaultInstance().getMarket();
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    private void clearPageInfo() {
        this.pageInfo_ = null;
    }

    private void clearSimCountry() {
        this.simCountry_ = getDefaultInstance().getSimCountry();
    }

    private void clearUserInfo() {
        this.userInfo_ = null;
    }

    private void clearWebInfo() {
        this.webInfo_ = null;
    }

    private void clearWidgetInfo() {
        this.widgetInfo_ = null;
    }

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeContentAddInfo(ContentAddInfo contentAddInfo) {
        contentAddInfo.getClass();
        ContentAddInfo contentAddInfo2 = this.contentAddInfo_;
        if (contentAddInfo2 == null || contentAddInfo2 == ContentAddInfo.getDefaultInstance()) {
            this.contentAddInfo_ = contentAddInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = ContentAddInfo.newBuilder(this.contentAddInfo_);
        builder.mergeFrom(contentAddInfo);
        this.contentAddInfo_ = (ContentAddInfo) builder.buildPartial();
    }

    private void mergeContentInfo(ContentInfo contentInfo) {
        contentInfo.getClass();
        ContentInfo contentInfo2 = this.contentInfo_;
        if (contentInfo2 == null || contentInfo2 == ContentInfo.getDefaultInstance()) {
            this.contentInfo_ = contentInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = ContentInfo.newBuilder(this.contentInfo_);
        builder.mergeFrom(contentInfo);
        this.contentInfo_ = (ContentInfo) builder.buildPartial();
    }

    private void mergeCustomGlobalInfo(CustomGlobalInfo customGlobalInfo) {
        customGlobalInfo.getClass();
        CustomGlobalInfo customGlobalInfo2 = this.customGlobalInfo_;
        if (customGlobalInfo2 == null || customGlobalInfo2 == CustomGlobalInfo.getDefaultInstance()) {
            this.customGlobalInfo_ = customGlobalInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = CustomGlobalInfo.newBuilder(this.customGlobalInfo_);
        builder.mergeFrom(customGlobalInfo);
        this.customGlobalInfo_ = (CustomGlobalInfo) builder.buildPartial();
    }

    private void mergeEventInfo(EventInfo eventInfo) {
        eventInfo.getClass();
        EventInfo eventInfo2 = this.eventInfo_;
        if (eventInfo2 == null || eventInfo2 == EventInfo.getDefaultInstance()) {
            this.eventInfo_ = eventInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = EventInfo.newBuilder(this.eventInfo_);
        builder.mergeFrom(eventInfo);
        this.eventInfo_ = (EventInfo) builder.buildPartial();
    }

    private void mergePageInfo(PageInfo pageInfo) {
        pageInfo.getClass();
        PageInfo pageInfo2 = this.pageInfo_;
        if (pageInfo2 == null || pageInfo2 == PageInfo.getDefaultInstance()) {
            this.pageInfo_ = pageInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = PageInfo.newBuilder(this.pageInfo_);
        builder.mergeFrom(pageInfo);
        this.pageInfo_ = (PageInfo) builder.buildPartial();
    }

    private void mergeUserInfo(UserInfo userInfo) {
        userInfo.getClass();
        UserInfo userInfo2 = this.userInfo_;
        if (userInfo2 == null || userInfo2 == UserInfo.getDefaultInstance()) {
            this.userInfo_ = userInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = UserInfo.newBuilder(this.userInfo_);
        builder.mergeFrom(userInfo);
        this.userInfo_ = (UserInfo) builder.buildPartial();
    }

    private void mergeWebInfo(WebInfo webInfo) {
        webInfo.getClass();
        WebInfo webInfo2 = this.webInfo_;
        if (webInfo2 == null || webInfo2 == WebInfo.getDefaultInstance()) {
            this.webInfo_ = webInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = WebInfo.newBuilder(this.webInfo_);
        builder.mergeFrom(webInfo);
        this.webInfo_ = (WebInfo) builder.buildPartial();
    }

    private void mergeWidgetInfo(WidgetInfo widgetInfo) {
        widgetInfo.getClass();
        WidgetInfo widgetInfo2 = this.widgetInfo_;
        if (widgetInfo2 == null || widgetInfo2 == WidgetInfo.getDefaultInstance()) {
            this.widgetInfo_ = widgetInfo;
            return;
        }
        GeneratedMessageLite.Builder builder = WidgetInfo.newBuilder(this.widgetInfo_);
        builder.mergeFrom(widgetInfo);
        this.widgetInfo_ = (WidgetInfo) builder.buildPartial();
    }

    public static EventBuilder newBuilder() {
        return (EventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventBuilder newBuilder(Event event) {
        return (EventBuilder) DEFAULT_INSTANCE.createBuilder(event);
    }

    public static Event parseDelimitedFrom(InputStream in) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static Event parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistryLite);
    }

    public static Event parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Event parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Event parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Event parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static Event parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Event parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Event parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Event parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static Event parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Event parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setContentAddInfo(ContentAddInfo value) {
        value.getClass();
        this.contentAddInfo_ = value;
    }

    private void setContentInfo(ContentInfo value) {
        value.getClass();
        this.contentInfo_ = value;
    }

    private void setCustomGlobalInfo(CustomGlobalInfo value) {
        value.getClass();
        this.customGlobalInfo_ = value;
    }

    private void setEventInfo(EventInfo value) {
        value.getClass();
        this.eventInfo_ = value;
    }

    private void setLocalCountry(String value) {
        value.getClass();
        this.localCountry_ = value;
    }

    private void setLocalCountryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.localCountry_ = value.toStringUtf8();
    }

    private void setMarket(String value) {
        value.getClass();
        this.market_ = value;
    }

    private void setMarketBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.market_ = value.toStringUtf8();
    }

    private void setPackageName(String value) {
        value.getClass();
        this.packageName_ = value;
    }

    private void setPackageNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.packageName_ = value.toStringUtf8();
    }

    private void setPageInfo(PageInfo value) {
        value.getClass();
        this.pageInfo_ = value;
    }

    private void setSimCountry(String value) {
        value.getClass();
        this.simCountry_ = value;
    }

    private void setSimCountryBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.simCountry_ = value.toStringUtf8();
    }

    private void setUserInfo(UserInfo value) {
        value.getClass();
        this.userInfo_ = value;
    }

    private void setWebInfo(WebInfo value) {
        value.getClass();
        this.webInfo_ = value;
    }

    private void setWidgetInfo(WidgetInfo value) {
        value.getClass();
        this.widgetInfo_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\f\0\0\u0001\f\f\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t\u0005\u0208\u0006\u0208\u0007\t\b\t\t\u0208\n\u0208\u000b\t\f\t", new Object[]{"contentInfo_", "eventInfo_", "pageInfo_", "widgetInfo_", "market_", "packageName_", "userInfo_", "webInfo_", "localCountry_", "simCountry_", "contentAddInfo_", "customGlobalInfo_"});
            case 3:
                return new Event();
            case 4:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Event>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ContentAddInfo getContentAddInfo() {
        ContentAddInfo contentAddInfo = this.contentAddInfo_;
        return contentAddInfo == null ? ContentAddInfo.getDefaultInstance() : contentAddInfo;
    }

    public ContentInfo getContentInfo() {
        ContentInfo contentInfo = this.contentInfo_;
        return contentInfo == null ? ContentInfo.getDefaultInstance() : contentInfo;
    }

    public CustomGlobalInfo getCustomGlobalInfo() {
        CustomGlobalInfo customGlobalInfo = this.customGlobalInfo_;
        return customGlobalInfo == null ? CustomGlobalInfo.getDefaultInstance() : customGlobalInfo;
    }

    public EventInfo getEventInfo() {
        EventInfo eventInfo = this.eventInfo_;
        return eventInfo == null ? EventInfo.getDefaultInstance() : eventInfo;
    }

    public String getLocalCountry() {
        return this.localCountry_;
    }

    public ByteString getLocalCountryBytes() {
        return ByteString.copyFromUtf8(this.localCountry_);
    }

    public String getMarket() {
        return this.market_;
    }

    public ByteString getMarketBytes() {
        return ByteString.copyFromUtf8(this.market_);
    }

    public String getPackageName() {
        return this.packageName_;
    }

    public ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(this.packageName_);
    }

    public PageInfo getPageInfo() {
        PageInfo pageInfo = this.pageInfo_;
        return pageInfo == null ? PageInfo.getDefaultInstance() : pageInfo;
    }

    public String getSimCountry() {
        return this.simCountry_;
    }

    public ByteString getSimCountryBytes() {
        return ByteString.copyFromUtf8(this.simCountry_);
    }

    public UserInfo getUserInfo() {
        UserInfo userInfo = this.userInfo_;
        return userInfo == null ? UserInfo.getDefaultInstance() : userInfo;
    }

    public WebInfo getWebInfo() {
        WebInfo webInfo = this.webInfo_;
        return webInfo == null ? WebInfo.getDefaultInstance() : webInfo;
    }

    public WidgetInfo getWidgetInfo() {
        WidgetInfo widgetInfo = this.widgetInfo_;
        return widgetInfo == null ? WidgetInfo.getDefaultInstance() : widgetInfo;
    }

    public boolean hasContentAddInfo() {
        return this.contentAddInfo_ != null;
    }

    public boolean hasContentInfo() {
        return this.contentInfo_ != null;
    }

    public boolean hasCustomGlobalInfo() {
        return this.customGlobalInfo_ != null;
    }

    public boolean hasEventInfo() {
        return this.eventInfo_ != null;
    }

    public boolean hasPageInfo() {
        return this.pageInfo_ != null;
    }

    public boolean hasUserInfo() {
        return this.userInfo_ != null;
    }

    public boolean hasWebInfo() {
        return this.webInfo_ != null;
    }

    public boolean hasWidgetInfo() {
        return this.widgetInfo_ != null;
    }
}

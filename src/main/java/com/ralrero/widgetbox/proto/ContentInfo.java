package com.ralrero.widgetbox.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import app.widget.content.ConfigSetter;
import widgetproto.WidgetRenderContext;
import widgetproto.ComposeLambda;

public final class ContentInfo extends GeneratedMessageLite<ContentInfo, ConfigSetter> implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    private static final ContentInfo DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int PRESENTING_TYPE_FIELD_NUMBER = 5;
    public static final int READ_TRACK_INFO_FIELD_NUMBER = 11;
    public static final int REF_FIELD_NUMBER = 6;
    public static final int SEARCH_QUERY_FIELD_NUMBER = 8;
    public static final int SEARCH_RESULT_FIELD_NUMBER = 7;
    public static final int SEARCH_TIME_FIELD_NUMBER = 10;
    public static final int SEARCH_TYPE_FIELD_NUMBER = 9;
    public static final int TIME_FIELD_NUMBER = 12;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int TYPE_COUNT_FIELD_NUMBER = 13;
    public static final int URL_FIELD_NUMBER = 4;
    private long time_;
    private MapFieldLite typeCount_ = MapFieldLite.emptyMapField();
    private String content_ = "";
    private String id_ = "";
    private String title_ = "";
    private String url_ = "";
    private String presentingType_ = "";
    private String ref_ = "";
    private int searchResult_;
    private String searchQuery_ = "";
    private String searchType_ = "";
    private String searchTime_ = "";
    private MapFieldLite readTrackInfo_ = MapFieldLite.emptyMapField();

    private ContentInfo() {
    }

    public static void assignRef(ContentInfo _this, String str) {
        _this.setRef(str);
    }

    public static void assignContent(ContentInfo _this, String str) {
        _this.setContent(str);
    }

    public static Map mutableReadTrackInfoOf(ContentInfo _this) {
        return _this.getMutableReadTrackInfoMap();
    }

    public static Map mutableTypeCountOf(ContentInfo _this) {
        return _this.getMutableTypeCountMap();
    }

    public static void assignId(ContentInfo _this, String str) {
        _this.setId(str);
    }

    public static void assignPresentingType(ContentInfo _this, String str) {
        _this.setPresentingType(str);
    }

    public static void assignSearchQuery(ContentInfo _this, String str) {
        _this.setSearchQuery(str);
    }

    public static void assignTitle(ContentInfo _this, String str) {
        _this.setTitle(str);
    }

    public static void assignUrl(ContentInfo _this, String str) {
        _this.setUrl(str);
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearPresentingType() {
        this.presentingType_ = getDefaultInstance().getPresentingType();
    }

    private void clearRef() {
        this.ref_ = getDefaultInstance().getRef();
    }

    private void clearSearchQuery() {
        this.searchQuery_ = getDefaultInstance().getSearchQuery();
    }

    private void clearSearchResult() {
        this.searchResult_ = 0;
    }

    private void clearSearchTime() {
        this.searchTime_ = getDefaultInstance().getSearchTime();
    }

    private void clearSearchType() {
        this.searchType_ = getDefaultInstance().getSearchType();
    }

    private void clearTime() {
        this.time_ = 0L;
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static ContentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigSetter newBuilder() {
        return (ConfigSetter) DEFAULT_INSTANCE.createBuilder();
    }

    public static ContentInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setContent(String str) {
        str.getClass();
        this.content_ = str;
    }

    private void setContentBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.content_ = byteString.toStringUtf8();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    private void setPresentingType(String str) {
        str.getClass();
        this.presentingType_ = str;
    }

    private void setPresentingTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.presentingType_ = byteString.toStringUtf8();
    }

    private void setRef(String str) {
        str.getClass();
        this.ref_ = str;
    }

    private void setRefBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.ref_ = byteString.toStringUtf8();
    }

    private void setSearchQuery(String str) {
        str.getClass();
        this.searchQuery_ = str;
    }

    private void setSearchQueryBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.searchQuery_ = byteString.toStringUtf8();
    }

    private void setSearchResult(int i) {
        this.searchResult_ = i;
    }

    private void setSearchTime(String str) {
        str.getClass();
        this.searchTime_ = str;
    }

    private void setSearchTimeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.searchTime_ = byteString.toStringUtf8();
    }

    private void setSearchType(String str) {
        str.getClass();
        this.searchType_ = str;
    }

    private void setSearchTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.searchType_ = byteString.toStringUtf8();
    }

    private void setTime(long j) {
        this.time_ = j;
    }

    private void setTitle(String str) {
        str.getClass();
        this.title_ = str;
    }

    private void setTitleBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.title_ = byteString.toStringUtf8();
    }

    private void setUrl(String str) {
        str.getClass();
        this.url_ = str;
    }

    private void setUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.url_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\r\0\0\u0001\r\r\u0002\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\b\u0208\t\u0208\n\u0208\u000b2\f\u0002\r2", new Object[]{"content_", "id_", "title_", "url_", "presentingType_", "ref_", "searchResult_", "searchQuery_", "searchType_", "searchTime_", "readTrackInfo_", WidgetRenderContext.defaultEntry, "time_", "typeCount_", ComposeLambda.defaultEntry});
            case 3:
                return new ContentInfo();
            case 4:
                return new ConfigSetter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContentInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ContentInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getContent() {
        return this.content_;
    }

    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public String getPresentingType() {
        return this.presentingType_;
    }

    public ByteString getPresentingTypeBytes() {
        return ByteString.copyFromUtf8(this.presentingType_);
    }

    public String getRef() {
        return this.ref_;
    }

    public ByteString getRefBytes() {
        return ByteString.copyFromUtf8(this.ref_);
    }

    public String getSearchQuery() {
        return this.searchQuery_;
    }

    public ByteString getSearchQueryBytes() {
        return ByteString.copyFromUtf8(this.searchQuery_);
    }

    public int getSearchResult() {
        return this.searchResult_;
    }

    public String getSearchTime() {
        return this.searchTime_;
    }

    public ByteString getSearchTimeBytes() {
        return ByteString.copyFromUtf8(this.searchTime_);
    }

    public String getSearchType() {
        return this.searchType_;
    }

    public ByteString getSearchTypeBytes() {
        return ByteString.copyFromUtf8(this.searchType_);
    }

    public long getTime() {
        return this.time_;
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public static ConfigSetter newBuilder(ContentInfo contentInfo) {
        return (ConfigSetter) DEFAULT_INSTANCE.createBuilder(contentInfo);
    }

    public static ContentInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ContentInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ContentInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ContentInfo parseFrom(InputStream inputStream) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ContentInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ContentInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ContentInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public boolean containsReadTrackInfo(String str) {
        str.getClass();
        return internalGetReadTrackInfo().containsKey(str);
    }

    public boolean containsTypeCount(String str) {
        str.getClass();
        return internalGetTypeCount().containsKey(str);
    }

    @Deprecated
    public Map<String, String> getReadTrackInfo() {
        return getReadTrackInfoMap();
    }

    public int getReadTrackInfoCount() {
        return internalGetReadTrackInfo().size();
    }

    public Map<String, String> getReadTrackInfoMap() {
        return Collections.unmodifiableMap(internalGetReadTrackInfo());
    }

    public String getReadTrackInfoOrDefault(String str, String str2) {
        str.getClass();
        MapFieldLite internalGetReadTrackInfo = internalGetReadTrackInfo();
        return internalGetReadTrackInfo.containsKey(str) ? (String) internalGetReadTrackInfo.get(str) : str2;
    }

    public String getReadTrackInfoOrThrow(String str) {
        str.getClass();
        MapFieldLite internalGetReadTrackInfo = internalGetReadTrackInfo();
        if (internalGetReadTrackInfo.containsKey(str)) {
            return (String) internalGetReadTrackInfo.get(str);
        }
        throw new IllegalArgumentException();
    }

    @Deprecated
    public Map<String, String> getTypeCount() {
        return getTypeCountMap();
    }

    public int getTypeCountCount() {
        return internalGetTypeCount().size();
    }

    public Map<String, String> getTypeCountMap() {
        return Collections.unmodifiableMap(internalGetTypeCount());
    }

    public String getTypeCountOrDefault(String str, String str2) {
        str.getClass();
        MapFieldLite internalGetTypeCount = internalGetTypeCount();
        return internalGetTypeCount.containsKey(str) ? (String) internalGetTypeCount.get(str) : str2;
    }

    public String getTypeCountOrThrow(String str) {
        str.getClass();
        MapFieldLite internalGetTypeCount = internalGetTypeCount();
        if (internalGetTypeCount.containsKey(str)) {
            return (String) internalGetTypeCount.get(str);
        }
        throw new IllegalArgumentException();
    }

    private MapFieldLite internalGetReadTrackInfo() {
        return this.readTrackInfo_;
    }

    private MapFieldLite internalGetTypeCount() {
        return this.typeCount_;
    }

    private Map<String, String> getMutableReadTrackInfoMap() {
        return internalGetMutableReadTrackInfo();
    }

    private Map<String, String> getMutableTypeCountMap() {
        return internalGetMutableTypeCount();
    }

    // Replaces the shared immutable map with a mutable copy before the first write.
    private MapFieldLite internalGetMutableReadTrackInfo() {
        MapFieldLite mapFieldLite = this.readTrackInfo_;
        if (!mapFieldLite.isMutable()) {
            this.readTrackInfo_ = mapFieldLite.mutableCopy();
        }
        return this.readTrackInfo_;
    }

    private MapFieldLite internalGetMutableTypeCount() {
        MapFieldLite mapFieldLite = this.typeCount_;
        if (!mapFieldLite.isMutable()) {
            this.typeCount_ = mapFieldLite.mutableCopy();
        }
        return this.typeCount_;
    }

    public static ContentInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ContentInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    static {
        ContentInfo contentInfo = new ContentInfo();
        DEFAULT_INSTANCE = contentInfo;
        GeneratedMessageLite.registerDefaultInstance(ContentInfo.class, contentInfo);
    }
}

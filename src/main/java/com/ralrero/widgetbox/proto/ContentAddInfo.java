package com.ralrero.widgetbox.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.widget.content.EventProperties;
import app.widget.content.ContentAddInfoOrBuilder;

public final class ContentAddInfo extends GeneratedMessageLite<ContentAddInfo, EventProperties> implements ContentAddInfoOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final ContentAddInfo DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private String type_ = "";
    private String content_ = "";
    private String id_ = "";

    private ContentAddInfo() {
    }

    public static void assignId(ContentAddInfo _this, String str) {
        _this.setId(str);
    }

    public static void assignContent(ContentAddInfo _this, String str) {
        _this.setContent(str);
    }

    public static void assignType(ContentAddInfo _this, String str) {
        _this.setType(str);
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    public static ContentAddInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventProperties newBuilder() {
        return (EventProperties) DEFAULT_INSTANCE.createBuilder();
    }

    public static ContentAddInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentAddInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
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

    private void setType(String str) {
        str.getClass();
        this.type_ = str;
    }

    private void setTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.type_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"type_", "content_", "id_"});
            case 3:
                return new ContentAddInfo();
            case 4:
                return new EventProperties(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContentAddInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ContentAddInfo>(DEFAULT_INSTANCE);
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

    @Override // ContentAddInfoOrBuilder
    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public static EventProperties newBuilder(ContentAddInfo contentAddInfo) {
        return (EventProperties) DEFAULT_INSTANCE.createBuilder(contentAddInfo);
    }

    public static ContentAddInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ContentAddInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ContentAddInfo parseFrom(InputStream inputStream) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ContentAddInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ContentAddInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    static {
        ContentAddInfo contentAddInfo = new ContentAddInfo();
        DEFAULT_INSTANCE = contentAddInfo;
        GeneratedMessageLite.registerDefaultInstance(ContentAddInfo.class, contentAddInfo);
    }
}

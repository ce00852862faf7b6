package com.ralrero.widgetbox.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.widget.content.WebInfoBuilder;

public final class WebInfo extends GeneratedMessageLite<WebInfo, WebInfoBuilder> implements MessageLiteOrBuilder {
    public static final int CAMPAIGN_FIELD_NUMBER = 2;
    public static final int CONTENT_FIELD_NUMBER = 3;
    private static final WebInfo DEFAULT_INSTANCE;
    public static final int LABEL_FIELD_NUMBER = 4;
    public static final int PAGE_NAME_FIELD_NUMBER = 1;
    private static volatile Parser<WebInfo> PARSER;
    private String campaign_ = "";
    private String content_ = "";
    private String label_ = "";
    private String pageName_ = "";

    private WebInfo() {
    }

    private void clearCampaign() {
        this.campaign_ = getDefaultInstance().getCampaign();
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void clearLabel() {
        this.label_ = getDefaultInstance().getLabel();
    }

    private void clearPageName() {
        this.pageName_ = getDefaultInstance().getPageName();
    }

    public static WebInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WebInfoBuilder newBuilder() {
        return (WebInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WebInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WebInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<WebInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCampaign(String str) {
        str.getClass();
        this.campaign_ = str;
    }

    private void setCampaignBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.campaign_ = appContextHolder.toStringUtf8();
    }

    private void setContent(String str) {
        str.getClass();
        this.content_ = str;
    }

    private void setContentBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.content_ = appContextHolder.toStringUtf8();
    }

    private void setLabel(String str) {
        str.getClass();
        this.label_ = str;
    }

    private void setLabelBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.label_ = appContextHolder.toStringUtf8();
    }

    private void setPageName(String str) {
        str.getClass();
        this.pageName_ = str;
    }

    private void setPageNameBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.pageName_ = appContextHolder.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke bottleRepository, Object obj, Object obj2) {
        switch (bottleRepository.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"pageName_", "campaign_", "content_", "label_"});
            case 3:
                return new WebInfo();
            case 4:
                return new WebInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<WebInfo> supplierLambda = PARSER;
                if (supplierLambda == null) {
                    synchronized (WebInfo.class) {
                        supplierLambda = PARSER;
                        if (supplierLambda == null) {
                            supplierLambda = new DefaultInstanceBasedParser<WebInfo>(DEFAULT_INSTANCE);
                            PARSER = supplierLambda;
                        }
                    }
                }
                return supplierLambda;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getCampaign() {
        return this.campaign_;
    }

    public ByteString getCampaignBytes() {
        return ByteString.copyFromUtf8(this.campaign_);
    }

    public String getContent() {
        return this.content_;
    }

    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    public String getLabel() {
        return this.label_;
    }

    public ByteString getLabelBytes() {
        return ByteString.copyFromUtf8(this.label_);
    }

    public String getPageName() {
        return this.pageName_;
    }

    public ByteString getPageNameBytes() {
        return ByteString.copyFromUtf8(this.pageName_);
    }

    static {
        WebInfo webInfo = new WebInfo();
        DEFAULT_INSTANCE = webInfo;
        GeneratedMessageLite.registerDefaultInstance(WebInfo.class, webInfo);
    }

    public static WebInfoBuilder newBuilder(WebInfo webInfo) {
        return (WebInfoBuilder) DEFAULT_INSTANCE.createBuilder(webInfo);
    }

    public static WebInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite baseWidget) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, baseWidget);
    }

    public static WebInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite baseWidget) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, baseWidget);
    }

    public static WebInfo parseFrom(ByteString appContextHolder) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, appContextHolder);
    }

    public static WebInfo parseFrom(ByteString appContextHolder, ExtensionRegistryLite baseWidget) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, appContextHolder, baseWidget);
    }

    public static WebInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static WebInfo parseFrom(byte[] bArr, ExtensionRegistryLite baseWidget) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, baseWidget);
    }

    public static WebInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WebInfo parseFrom(InputStream inputStream, ExtensionRegistryLite baseWidget) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, baseWidget);
    }

    public static WebInfo parseFrom(CodedInputStream direction) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, direction);
    }

    public static WebInfo parseFrom(CodedInputStream direction, ExtensionRegistryLite baseWidget) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, direction, baseWidget);
    }
}

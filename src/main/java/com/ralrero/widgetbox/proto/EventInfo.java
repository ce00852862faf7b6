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

import content.DeepLinkIntents;
import app.widget.content.ReservedBuilderC;
import app.widget.content.PageType;

public final class EventInfo extends
        GeneratedMessageLite<EventInfo, ReservedBuilderC> implements
        MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 1;
    private static final EventInfo DEFAULT_INSTANCE;
    public static final int EVENT_FIELD_NUMBER = 2;
    public static final int PAGE_NAME_FIELD_NUMBER = 3;
    private static volatile Parser<EventInfo> PARSER = null;
    public static final int SOURCE_PAGE_NAME_FIELD_NUMBER = 4;
    private int action_;
    private String event_ = "";
    private int pageName_;
    private int sourcePageName_;

    static {
        EventInfo eventInfo = new EventInfo();
        DEFAULT_INSTANCE = eventInfo;
        GeneratedMessageLite.registerDefaultInstance(EventInfo.class, eventInfo);
    }

    private EventInfo() {
    }

    public static void setEvent2(EventInfo eventInfo, String str) {
        eventInfo.setEvent(str);
    }

    public static void setAction2(EventInfo eventInfo, DeepLinkIntents deepLinkIntents) {
        eventInfo.setAction(deepLinkIntents);
    }

    public static void setPageName2(EventInfo eventInfo, PageType pageType) {
        eventInfo.setPageName(pageType);
    }

    public static void setSourcePageName2(EventInfo eventInfo, PageType pageType) {
        eventInfo.setSourcePageName(pageType);
    }

    private void clearAction() {
        this.action_ = 0;
    }

    private void clearEvent() {
        this.event_ = getDefaultInstance().getEvent();
    }

    private void clearPageName() {
        this.pageName_ = 0;
    }

    private void clearSourcePageName() {
        this.sourcePageName_ = 0;
    }

    public static EventInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReservedBuilderC newBuilder() {
        return (ReservedBuilderC) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventInfo parseDelimitedFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite
                .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static EventInfo parseFrom(ByteBuffer byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                byteBuffer);
    }

    public static Parser<EventInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAction(DeepLinkIntents deepLinkIntents) {
        this.action_ = deepLinkIntents.getNumber();
    }

    private void setActionValue(int i) {
        this.action_ = i;
    }

    private void setEvent(String str) {
        str.getClass();
        this.event_ = str;
    }

    private void setEventBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.event_ = byteString.toStringUtf8();
    }

    private void setPageName(PageType pageType) {
        this.pageName_ = pageType.getNumber();
    }

    private void setPageNameValue(int i) {
        this.pageName_ = i;
    }

    private void setSourcePageName(PageType pageType) {
        this.sourcePageName_ = pageType.getNumber();
    }

    private void setSourcePageNameValue(int i) {
        this.sourcePageName_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method,
                                      Object obj,
                                      Object obj2) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003\f\u0004\f",
                    new Object[]{"action_", "event_", "pageName_", "sourcePageName_"});
        }
        if (ordinal == 3) {
            return new EventInfo();
        }
        if (ordinal == 4) {
            return new ReservedBuilderC(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            Parser<EventInfo> parserForType = PARSER;
            if (parserForType == null) {
                synchronized (EventInfo.class) {
                    parserForType = PARSER;
                    if (parserForType == null) {
                        parserForType = new DefaultInstanceBasedParser<EventInfo>(DEFAULT_INSTANCE);
                        PARSER = parserForType;
                    }
                }
            }
            return parserForType;
        }
        throw new UnsupportedOperationException();
    }

    public DeepLinkIntents getAction() {
        DeepLinkIntents deepLinkIntents;
        int i = this.action_;
        if (i == 0) {
            deepLinkIntents = DeepLinkIntents.ACTION_TYPE_UNSPECIFIED;
        } else if (i == 1) {
            deepLinkIntents = DeepLinkIntents.CLICK;
        } else if (i != 2) {
            deepLinkIntents = null;
        } else {
            deepLinkIntents = DeepLinkIntents.VIEW;
        }
        return deepLinkIntents == null ? DeepLinkIntents.UNRECOGNIZED : deepLinkIntents;
    }

    public int getActionValue() {
        return this.action_;
    }

    public String getEvent() {
        return this.event_;
    }

    public ByteString getEventBytes() {
        return ByteString.copyFromUtf8(this.event_);
    }

    public PageType getPageName() {
        PageType forNumber = PageType.forNumber(this.pageName_);
        return forNumber == null ? PageType.UNRECOGNIZED : forNumber;
    }

    public int getPageNameValue() {
        return this.pageName_;
    }

    public PageType getSourcePageName() {
        PageType forNumber = PageType.forNumber(this.sourcePageName_);
        return forNumber == null ? PageType.UNRECOGNIZED : forNumber;
    }

    public int getSourcePageNameValue() {
        return this.sourcePageName_;
    }

    public static ReservedBuilderC newBuilder(EventInfo eventInfo) {
        return (ReservedBuilderC) DEFAULT_INSTANCE.createBuilder(eventInfo);
    }

    public static EventInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite
                .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static EventInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static EventInfo parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static EventInfo parseFrom(ByteString byteString,
                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static EventInfo parseFrom(byte[] bArr)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static EventInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static EventInfo parseFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static EventInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static EventInfo parseFrom(CodedInputStream codedInputStream)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static EventInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}

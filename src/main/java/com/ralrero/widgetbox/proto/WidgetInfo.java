package com.ralrero.widgetbox.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.widget.content.PreviewLayoutHolder;
import app.widget.content.WidgetInfoOrBuilder;

public final class WidgetInfo extends GeneratedMessageLite<WidgetInfo, PreviewLayoutHolder> implements WidgetInfoOrBuilder {
    public static final int BACKGROUND_FIELD_NUMBER = 1;
    public static final int COLOR_FIELD_NUMBER = 6;
    private static final WidgetInfo DEFAULT_INSTANCE;
    public static final int FONT_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 7;
    public static final int IS_VIP_FIELD_NUMBER = 8;
    private static volatile Parser<WidgetInfo> PARSER;
    public static final int SIZE_FIELD_NUMBER = 3;
    public static final int STYLE_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 5;
    private String background_ = "";
    private String color_ = "";
    private String font_ = "";
    private String id_ = "";
    private String isVip_ = "";
    private int size_;
    private String style_ = "";
    private String type_ = "";

    private WidgetInfo() {
    }

    public static void applyStyle(WidgetInfo widgetInfo, String str) {
        widgetInfo.setStyle(str);
    }

    public static void applyColor(WidgetInfo widgetInfo, String str) {
        widgetInfo.setColor(str);
    }

    public static void applyBackground(WidgetInfo widgetInfo, String str) {
        widgetInfo.setBackground(str);
    }

    public static void applyIsVip(WidgetInfo widgetInfo, String str) {
        widgetInfo.setIsVip(str);
    }

    public static void applySize(WidgetInfo widgetInfo, WidgetSizeType widgetSizeType) {
        widgetInfo.setSize(widgetSizeType);
    }

    public static void applyType(WidgetInfo widgetInfo, String str) {
        widgetInfo.setType(str);
    }

    private void clearBackground() {
        this.background_ = getDefaultInstance().getBackground();
    }

    private void clearColor() {
        this.color_ = getDefaultInstance().getColor();
    }

    private void clearFont() {
        this.font_ = getDefaultInstance().getFont();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearIsVip() {
        this.isVip_ = getDefaultInstance().getIsVip();
    }

    private void clearSize() {
        this.size_ = 0;
    }

    private void clearStyle() {
        this.style_ = getDefaultInstance().getStyle();
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    public static WidgetInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PreviewLayoutHolder newBuilder() {
        return (PreviewLayoutHolder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WidgetInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WidgetInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<WidgetInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBackground(String str) {
        str.getClass();
        this.background_ = str;
    }

    private void setBackgroundBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.background_ = appContextHolder.toStringUtf8();
    }

    private void setColor(String str) {
        str.getClass();
        this.color_ = str;
    }

    private void setColorBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.color_ = appContextHolder.toStringUtf8();
    }

    private void setFont(String str) {
        str.getClass();
        this.font_ = str;
    }

    private void setFontBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.font_ = appContextHolder.toStringUtf8();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.id_ = appContextHolder.toStringUtf8();
    }

    private void setIsVip(String str) {
        str.getClass();
        this.isVip_ = str;
    }

    private void setIsVipBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.isVip_ = appContextHolder.toStringUtf8();
    }

    private void setSize(WidgetSizeType widgetSizeType) {
        this.size_ = widgetSizeType.getNumber();
    }

    private void setSizeValue(int i) {
        this.size_ = i;
    }

    private void setStyle(String str) {
        str.getClass();
        this.style_ = str;
    }

    private void setStyleBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.style_ = appContextHolder.toStringUtf8();
    }

    private void setType(String str) {
        str.getClass();
        this.type_ = str;
    }

    private void setTypeBytes(ByteString appContextHolder) {
        AbstractMessageLite.checkByteStringIsUtf8(appContextHolder);
        this.type_ = appContextHolder.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke bottleRepository, Object obj, Object obj2) {
        switch (bottleRepository.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\f\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ", new Object[]{"background_", "font_", "size_", "style_", "type_", "color_", "id_", "isVip_"});
            case 3:
                return new WidgetInfo();
            case 4:
                return new PreviewLayoutHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<WidgetInfo> supplierLambda = PARSER;
                if (supplierLambda == null) {
                    synchronized (WidgetInfo.class) {
                        supplierLambda = PARSER;
                        if (supplierLambda == null) {
                            supplierLambda = new DefaultInstanceBasedParser<WidgetInfo>(DEFAULT_INSTANCE);
                            PARSER = supplierLambda;
                        }
                    }
                }
                return supplierLambda;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getBackground() {
        return this.background_;
    }

    public ByteString getBackgroundBytes() {
        return ByteString.copyFromUtf8(this.background_);
    }

    public String getColor() {
        return this.color_;
    }

    public ByteString getColorBytes() {
        return ByteString.copyFromUtf8(this.color_);
    }

    public String getFont() {
        return this.font_;
    }

    public ByteString getFontBytes() {
        return ByteString.copyFromUtf8(this.font_);
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public String getIsVip() {
        return this.isVip_;
    }

    public ByteString getIsVipBytes() {
        return ByteString.copyFromUtf8(this.isVip_);
    }

    public WidgetSizeType getSize() {
        int i = this.size_;
        WidgetSizeType widgetSizeType = null;
        if (i != 0) {
            if (i == 1) {
                widgetSizeType = WidgetSizeType.SMALL;
            } else if (i == 2) {
                widgetSizeType = WidgetSizeType.MIDDLE;
            } else if (i == 3) {
                widgetSizeType = WidgetSizeType.LARGE;
            }
        } else {
            widgetSizeType = WidgetSizeType.SIZE_TYPE_UNSPECIFIED;
        }
        return widgetSizeType == null ? WidgetSizeType.UNRECOGNIZED : widgetSizeType;
    }

    public int getSizeValue() {
        return this.size_;
    }

    public String getStyle() {
        return this.style_;
    }

    public ByteString getStyleBytes() {
        return ByteString.copyFromUtf8(this.style_);
    }

    @Override // widgetmodel.WidgetInfoOrBuilder
    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    static {
        WidgetInfo widgetInfo = new WidgetInfo();
        DEFAULT_INSTANCE = widgetInfo;
        GeneratedMessageLite.registerDefaultInstance(WidgetInfo.class, widgetInfo);
    }

    public static PreviewLayoutHolder newBuilder(WidgetInfo widgetInfo) {
        return (PreviewLayoutHolder) DEFAULT_INSTANCE.createBuilder(widgetInfo);
    }

    public static WidgetInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite baseWidget) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, baseWidget);
    }

    public static WidgetInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite baseWidget) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, baseWidget);
    }

    public static WidgetInfo parseFrom(ByteString appContextHolder) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, appContextHolder);
    }

    public static WidgetInfo parseFrom(ByteString appContextHolder, ExtensionRegistryLite baseWidget) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, appContextHolder, baseWidget);
    }

    public static WidgetInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static WidgetInfo parseFrom(byte[] bArr, ExtensionRegistryLite baseWidget) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, baseWidget);
    }

    public static WidgetInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WidgetInfo parseFrom(InputStream inputStream, ExtensionRegistryLite baseWidget) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, baseWidget);
    }

    public static WidgetInfo parseFrom(CodedInputStream direction) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, direction);
    }

    public static WidgetInfo parseFrom(CodedInputStream direction, ExtensionRegistryLite baseWidget) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, direction, baseWidget);
    }
}

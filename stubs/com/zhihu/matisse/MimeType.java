package com.zhihu.matisse;

/**
 * Stand-in for Matisse's MimeType (zhihu/Matisse, not served by the registry): the image types the
 * app lets the picker show (ImagePickerAction puts an EnumSet of them into the selection spec),
 * each with its MIME type string.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}

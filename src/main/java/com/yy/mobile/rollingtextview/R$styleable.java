/*
 * Maps each RollingTextView attribute to its position in the RollingTextView attribute array, so
 * values can be read out of a TypedArray by index.
 */
package com.yy.mobile.rollingtextview;

public final class R$styleable {
    public static final int RollingTextView_android_gravity = 4;
    public static final int RollingTextView_android_shadowColor = 6;
    public static final int RollingTextView_android_shadowDx = 7;
    public static final int RollingTextView_android_shadowDy = 8;
    public static final int RollingTextView_android_shadowRadius = 9;
    public static final int RollingTextView_android_text = 5;
    public static final int RollingTextView_android_textAppearance = 0;
    public static final int RollingTextView_android_textColor = 3;
    public static final int RollingTextView_android_textSize = 1;
    public static final int RollingTextView_android_textStyle = 2;
    public static final int RollingTextView_duration = 10;
    /**
     * Each index constant above points into this array, so the entry order must not change; the
     * last entry, at index 10, is the same ID as R$attr.duration.
     */
    public static final int[] RollingTextView = {16842804, 16842901, 16842903, 16842904, 16842927, 16843087, 16843105, 16843106, 16843107, 16843108, 2130969053};
}

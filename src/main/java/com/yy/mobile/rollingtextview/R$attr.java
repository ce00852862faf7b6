/*
 * Holds the generated integer resource ID for the duration attribute.
 */
package com.yy.mobile.rollingtextview;

public final class R$attr {
    public static final int duration = 2130969053;
}

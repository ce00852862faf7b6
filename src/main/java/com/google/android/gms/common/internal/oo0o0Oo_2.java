package com.google.android.gms.common.internal;

/**
 * R8's merge of the library's Preconditions and Objects under one name: the members the callers use
 * (not-null, argument and not-empty checks, null-safe equality) hand over to the library's classes.
 */
public final class oo0o0Oo_2 {
    private oo0o0Oo_2() {
    }

    public static <T> T OooO(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static void OooO00o(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static String OooO0o0(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static boolean OooOOO0(Object a, Object b) {
        return Objects.equal(a, b);
    }
}

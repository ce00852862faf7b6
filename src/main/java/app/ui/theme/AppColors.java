/*
 * Holds a fixed set of Compose color values as static constants, built once at class load by
 * passing packed ARGB numbers to ColorKt.Color. Each field is a long because Compose's Color is an
 * inline value class that Java code sees in its packed long form. The class is abstract and has no
 * other members, so it serves only as a namespace for these values.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose color constants.
 */
public abstract class AppColors
{
    public static final long palette01 = ColorKt.Color( 4282398018L );
    public static final long palette02 = ColorKt.Color( 4282399545L );
    public static final long palette03 = ColorKt.Color( 4294931785L );
    public static final long palette04 = ColorKt.Color( 4286208334L );
    public static final long palette05 = ColorKt.Color( 4294956651L );

    public static final long palette06 = ColorKt.Color( 4290558134L );
    public static final long palette07 = ColorKt.Color( 4287070333L );
    public static final long palette08 = ColorKt.Color( 4282400832L );
    public static final long palette09 = ColorKt.Color( 4290756543L );
    public static final long palette10 = ColorKt.Color( 4293454056L );

    public static final long palette11 = ColorKt.Color( 4292794579L );
    public static final long palette12 = ColorKt.Color( 4288782753L );
    public static final long palette13 = ColorKt.Color( 4292598747L );
    public static final long palette14 = ColorKt.Color( 4293256677L );

    public static final long palette15 = ColorKt.Color( 4294111986L );
    public static final long palette16 = ColorKt.Color( 4293519849L );
    public static final long palette17 = ColorKt.Color( 4294308587L );
    public static final long palette18 = ColorKt.Color( 4294929227L );

    public static final long LightBlue500 = ColorKt.Color( 4278430196L );
    /**
     * Built from the same argument as palette05, so the two constants hold equal color values.
     */
    public static final long palette20 = ColorKt.Color( 4294956651L );
    public static final long White = ColorKt.Color( 4294967295L );
}

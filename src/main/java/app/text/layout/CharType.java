/*
 * Three character classes: ASCII, non-ASCII and emoji.
 */
package app.text.layout;

public enum CharType { Ascii, NonAscii, Emoji }

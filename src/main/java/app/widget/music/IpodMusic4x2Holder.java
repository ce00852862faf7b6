/*
 * Empty final class with no members besides the implicit default constructor.
 */
package app.widget.music;

public final class IpodMusic4x2Holder {
}

package app.widget.data;

/**
 * Mutable holder: string fields start empty, byte arrays null, and equality is by identity.
 */
public final class WidgetEntry {

    public int id;
    public String name = "";
    public String content = "";
    public String note = "";
    public long timestamp;
    public String tag = "";
    public byte[] payload;
    public byte[] extra;
}

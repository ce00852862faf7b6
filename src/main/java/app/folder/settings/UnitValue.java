/*
 * Single shared placeholder value implementing FolderMarker, which ActionInvoker hands to
 * callbacks.
 */
package app.folder.settings;

public final class UnitValue implements FolderMarker {
    public static final UnitValue INSTANCE = new UnitValue();
}

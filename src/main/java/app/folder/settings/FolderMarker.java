/*
 * Empty marker interface, which UnitValue implements so it can serve as a placeholder argument
 * value.
 */
package app.folder.settings;

public interface FolderMarker {}

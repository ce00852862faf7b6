/*
 * Holds a name and version tagged by an int type that picks how toString formats them: type 1 as a
 * RomInfo record, type 3 as "name, version", and any other type through Object.toString.
 */
package app.billing;

import app.ui.helpers.UiHelpersKt;

public  final class VersionInfo {
  public final int type;

  public String version;

  public String name;

  public VersionInfo(final int type) {
    this.type = type;
  }

  @Override
  public String toString() {
    switch (type) {
      case 1:
        StringBuilder builder = new StringBuilder();
        builder.append("RomInfo{name=").append(name);
        builder.append(", version=");
        return UiHelpersKt.appendTwoStrings(builder, version, "}");
      case 2:
      default:
        return super.toString();
      case 3:
        return name + ", " + version;
    }
  }

  public VersionInfo(final String name, final String version, final int type) {
    this.type = type;
    this.name = name;
    this.version = version;
  }

  /**
   * Library form with type 2 and a fixed name; a null or empty argument is stored as a null
   * version.
   */
  public VersionInfo(final String s) {
    this.type = 2;
    this.name = "LibraryVersion";
    String newString;
    if (s != null && s.length() > 0) {
      newString = s;
    } else {
      newString = null;
    }
    this.version = newString;
  }
}

/*
 * Copies the name and version of a VersionInfo into immutable fields.
 */
package app.billing;

public final class VersionPair {
  public final String libraryName;

  public final String libraryVersion;

  public VersionPair(final VersionInfo version) {
    this.libraryName = version.name;
    this.libraryVersion = version.version;
  }
}

// Stand-in for Firebase common (not served): com.google.firebase.platforminfo.LibraryVersion.
package com.google.firebase.platforminfo;

/** One library's name and version, as registered for the user agent. */
public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}

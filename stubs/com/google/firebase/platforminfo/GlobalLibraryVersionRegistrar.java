// Stand-in for Firebase common (not served): com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar,
// the one shared registry of library versions (the code creates the instance itself under a lock).
package com.google.firebase.platforminfo;

public class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar instance;
}

// Stand-in for Firebase common (not served): com.google.firebase.platforminfo.DefaultUserAgentPublisher.
package com.google.firebase.platforminfo;

import java.util.Set;

/** The user agent made of the component libraries' versions and the registrar's. */
public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final Set<LibraryVersion> versions;
    private final GlobalLibraryVersionRegistrar registrar;

    public DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}

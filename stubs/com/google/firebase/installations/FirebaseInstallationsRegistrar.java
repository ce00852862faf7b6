// Stand-in for Firebase installations (not served): com.google.firebase.installations
// .FirebaseInstallationsRegistrar, its component factory body (obfuscated OooO00o).
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    /** Builds the installations component from the container. */
    public static FirebaseInstallations OooO00o(ComponentContainer container) {
        return new FirebaseInstallations(container);
    }
}

// Stand-in for Firebase installations (not served): com.google.firebase.installations.FirebaseInstallations.
// It holds the container it was built from; no installation id is fetched here.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallations {
    final ComponentContainer container;

    public FirebaseInstallations(ComponentContainer container) {
        this.container = container;
    }
}

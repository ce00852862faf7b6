// Stand-in for Firebase common (not served): com.google.firebase.FirebaseApp, only the persistence key
// the components read (the app's name and application id, joined as Firebase stores them apart).
package com.google.firebase;

public class FirebaseApp {
    private final String name;
    private final String applicationId;

    public FirebaseApp(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }
}

package com.google.firebase.auth;

/** Stand-in for Firebase Auth's profile update request: the new display name and photo address. */
public class UserProfileChangeRequest {
    private final String displayName;
    private final String photoUri;
    private final boolean removeDisplayName;
    private final boolean removePhotoUri;

    public UserProfileChangeRequest(String displayName, String photoUri, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
    }

    public String getDisplayName() {
        return displayName;
    }
}

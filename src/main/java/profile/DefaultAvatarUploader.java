package profile;

/** The default {@link AvatarUploader} EventTracker's profile constructor falls back to. */
public final class DefaultAvatarUploader implements AvatarUploader {
    public static final DefaultAvatarUploader INSTANCE = new DefaultAvatarUploader();

    private DefaultAvatarUploader() {
    }
}

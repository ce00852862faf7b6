package profile;

/** What EventTracker's profile constructor takes; the default is {@link DefaultAvatarUploader#INSTANCE}. */
public interface AvatarUploader {
}

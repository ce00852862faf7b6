package profile;

/** What EventTracker's profile constructor takes; the default is {@link DefaultSuccessHandler#INSTANCE}. */
public interface SuccessHandler {
}

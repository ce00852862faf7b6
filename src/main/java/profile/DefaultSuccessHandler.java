package profile;

/** The default {@link SuccessHandler} EventTracker's profile constructor falls back to. */
public final class DefaultSuccessHandler implements SuccessHandler {
    public static final DefaultSuccessHandler INSTANCE = new DefaultSuccessHandler();

    private DefaultSuccessHandler() {
    }
}

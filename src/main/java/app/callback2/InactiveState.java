package app.callback2;

public final class InactiveState extends AppState {
    /**
     * Single shared instance; the class has no fields, so one suffices.
     */
    public static final InactiveState INSTANCE = new InactiveState();

    @Override
    public final String toString() {
        return "Inactive";
    }
}

package app.parcel4;

public interface Identifiable {
    /**
     * The contract sets no rule on null, empty or duplicate ids.
     */
    String id();
}

// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): the ad session's
// context type (AdSessionContextType), sent as "adSessionType" by its lower-case name.
package ad.omsdk;

public enum AdOwner {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    private final String typeString;

    AdOwner(String typeString) {
        this.typeString = typeString;
    }

    @Override
    public String toString() {
        return typeString;
    }
}

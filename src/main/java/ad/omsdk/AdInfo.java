// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): why a view
// registered over the measured ad is a friendly obstruction (the SDK's FriendlyObstructionPurpose);
// AdViewHolder keeps it beside the view.
package ad.omsdk;

public enum AdInfo {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}

// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): an ad session's
// configuration (AdSessionConfiguration). The app's session classes only hold it, so it has no members.
package ad.omsdk;

public final class AdSessionSettings {
}

// Stand-in for the IAB Open Measurement SDK (bundled inside an ad SDK, not served): the integration
// partner of an ad session (Partner). The app's session classes only hold it, so it has no members.
package partners;

public final class OmPartner {
}

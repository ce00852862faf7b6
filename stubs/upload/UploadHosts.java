// Stand-in for the Qiniu uploader's Config (the SDK is not served): the two servers it asks for an
// upload zone (its preQueryHost00/01, as the SDK publishes them). The DNS check resolves them ahead.
package upload;

public final class UploadHosts {
    public static final String PRIMARY = "uc.qbox.me";
    public static final String SECONDARY = "api.qiniu.com";

    private UploadHosts() {
    }
}

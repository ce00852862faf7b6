// Stand-in for the Qiniu uploader's Config (the SDK is not served): the two servers it asks for an
// upload zone. Qiniu's servers are not used here: the settings "upload.query.host" and
// "upload.query.host2" name them, this machine by default.
package upload;

public final class UploadHosts {
    public static final String PRIMARY = System.getProperty("upload.query.host", "localhost");
    public static final String SECONDARY = System.getProperty("upload.query.host2", "localhost");

    private UploadHosts() {
    }
}

// Stand-in for Firebase Analytics (measurement internals, not served): the bundle uploader. Analytics
// stand-ins do nothing: config() only stands where the uploader loads its upload settings.
package app.measurement;

public final class BundleUploader {
    public void config() {
    }
}

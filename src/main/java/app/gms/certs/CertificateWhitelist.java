/*
 * Holds the release and debug certificates from KnownCertificates in one fixed array.
 */
package app.gms.certs;

public abstract class CertificateWhitelist {
    public static final CertificateDataStub[] WHITELIST = new CertificateDataStub[]{KnownCertificates.GOOGLE_RELEASE, KnownCertificates.GOOGLE_DEBUG};
}

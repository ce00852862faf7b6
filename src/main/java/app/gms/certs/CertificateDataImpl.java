/*
 * Keeps a full certificate byte array, while only its first 25 bytes feed the superclass hash.
 */
package app.gms.certs;

import java.util.Arrays;

public final class CertificateDataImpl extends CertificateDataStub {
    public final byte[] certBytes;

    public CertificateDataImpl(byte[] bArr) {
        super(Arrays.copyOfRange(bArr, 0, 25));
        // Stored as passed in, not copied, and returned directly by getCertBytes.
        this.certBytes = bArr;
    }

    public final byte[] getCertBytes() {
        return this.certBytes;
    }
}

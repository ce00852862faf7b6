package io.belvinor.android.box;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import java.io.InputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

/**
 * Gives the app's package under Robolectric a signing certificate, as a device's package manager
 * always does: a self-made host certificate (src/test/resources/host-signing.der), not the app's,
 * so the app's signature check (SignatureChecker) runs and finds a foreign signer.
 */
public final class HostSigning {
    private HostSigning() {}

    public static void install() throws Exception {
        byte[] der;
        try (InputStream in = HostSigning.class.getResourceAsStream("/host-signing.der")) {
            der = in.readAllBytes();
        }
        String name = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name);
        Signature signer = new Signature(der);
        info.signatures = new Signature[] {signer};
        // One signer whose certificate history is itself (Robolectric shadows SigningInfo).
        SigningInfo signing = new SigningInfo();
        ShadowSigningInfo shadow = Shadow.extract(signing);
        shadow.setSignatures(new Signature[] {signer});
        shadow.setPastSigningCertificates(new Signature[] {signer});
        info.signingInfo = signing;
    }
}

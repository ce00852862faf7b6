/*
 * Binder callback interface with two bundle-carrying entry points, one for success and one for
 * error.
 */
package app.update.play;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onSuccess(Bundle metadata);

    void onError(Bundle result);
}

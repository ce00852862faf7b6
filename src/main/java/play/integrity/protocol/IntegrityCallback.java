/*
 * Binder callback interface that receives a result Bundle.
 */
package play.integrity.protocol;

import android.os.Bundle;
import android.os.IInterface;

public interface IntegrityCallback extends IInterface {
    void onResult(Bundle bundle);
}

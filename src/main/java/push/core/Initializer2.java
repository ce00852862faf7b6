/*
 * Declares a one-step initializer that receives an Android Context.
 */
package push.core;

import android.content.Context;

public interface Initializer2 {
    void initialize(Context context);
}

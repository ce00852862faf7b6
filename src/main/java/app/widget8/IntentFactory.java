/*
 * Single-method factory that builds an Intent from a given Context.
 */
package app.widget8;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory {
    Intent create(Context context);
}

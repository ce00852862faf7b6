/*
 * Holds one shared composable lambda with key -1930626305, not tracked, built once from
 * SignSettingLambda's bitmap preview.
 */
package sign.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignComposables {

    public static final ComposableLambda content =
            ComposableLambdaKt.composableLambdaInstance(-1930626305, false,
                    SignSettingLambda.INSTANCE.getBitmapPreview());
}

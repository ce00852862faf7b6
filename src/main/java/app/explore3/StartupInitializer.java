/*
 * Its static block reads AnimationSpec.NONE and creates a lazy holder around a MessageProvider.
 */
package app.explore3;

import app.widget11.MessageProvider;

import kotlin.LazyKt;
import app.base.AnimationSpec;

public abstract class StartupInitializer {
    public static final int ZERO = 0;

    static {
        AnimationSpec spec = AnimationSpec.NONE;
        LazyKt.lazy(new MessageProvider(24));
    }

}

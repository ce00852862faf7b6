/*
 * Holds one shared composable lambda wrapping EnglishSentenceSettingComposable.INSTANCE, created
 * once when the class loads, with a fixed key and tracking off.
 */
package englishsentence;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
	public static final ComposableLambda settingLambda = ComposableLambdaKt.composableLambdaInstance(853119664, false, EnglishSentenceSettingComposable.INSTANCE);
}

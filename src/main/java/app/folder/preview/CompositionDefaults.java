/*
 * Declares a static composition local whose value, when nothing provides one, is a MessageProvider
 * built with 15.
 */
package app.folder.preview;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.widget11.MessageProvider;

public abstract class CompositionDefaults {
    public static final ProvidableCompositionLocal LocalDefaultValue = CompositionLocalKt.staticCompositionLocalOf(new MessageProvider(15));
}

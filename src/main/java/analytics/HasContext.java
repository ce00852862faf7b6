package analytics;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a coroutine context.
 */
public interface HasContext {
	/**
	 * Annotated non-null, so every implementation must always return a context.
	 */
	@NotNull
	CoroutineContext getContext();
}

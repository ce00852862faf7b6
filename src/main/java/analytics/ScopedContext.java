package analytics;

import kotlin.coroutines.CoroutineContext;

import coroutinecore.Waiter;

import org.jetbrains.annotations.NotNull;

/**
 * A context holder that is also a waiter.
 */
public interface ScopedContext extends HasContext, Waiter {
	/**
	 * Redeclared here so the non-null contract also holds for this combined type.
	 */
	@Override
	@NotNull
	CoroutineContext getContext();
}

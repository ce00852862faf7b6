/*
 * Empty marker interface with no methods, extended by ProgressCallback.
 */
package app.callback;

public interface BaseCallback {}

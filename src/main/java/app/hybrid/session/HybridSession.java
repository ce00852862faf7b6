/*
 * Declares an empty interface; implementations have no required methods.
 */
package app.hybrid.session;

public interface HybridSession {}

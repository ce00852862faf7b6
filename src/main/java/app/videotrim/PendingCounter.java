/*
 * Count lowered by CallbackHandler; at zero it leaves Handlers.registry.
 */
package app.videotrim;

public abstract class PendingCounter {
    public int count;
}

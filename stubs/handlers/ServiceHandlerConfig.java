// Stand-in for the Qiniu uploader's internals (the state one upload shares across its requests),
// renamed into this package: whether the user cancelled it; RequestQueue sends nothing once it is.
package handlers;

public final class ServiceHandlerConfig {
    public volatile boolean cancelled;
}

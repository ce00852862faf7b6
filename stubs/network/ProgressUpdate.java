// Stand-in for an HTTP upload library's internals (the sources do not name the library): a progress
// report for a request body; RunnableTask kind 14 delivers it to the request's progress listener
// unless the request has been cancelled.
package network;

public final class ProgressUpdate {
    public final Body source;
    /** Bytes written so far. */
    public final long current;

    public ProgressUpdate(Body source, long current) {
        this.source = source;
        this.current = current;
    }

    /** The request body being written, with its length and the callback of its request. */
    public static final class Body {
        public final Callback callback;
        public final long contentLength;

        public Body(Callback callback, long contentLength) {
            this.callback = callback;
            this.contentLength = contentLength;
        }
    }

    public static final class Callback {
        public final Request request;

        public Callback(Request request) {
            this.request = request;
        }
    }

    /** The request: its state (carrying the execution it started with), its active execution and listener. */
    public static final class Request {
        public Object state;
        public Object execution;
        public Object progressListener;
    }
}

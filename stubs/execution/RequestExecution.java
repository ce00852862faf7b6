// Stand-in for an HTTP upload library's internals (the sources do not name the library): one
// execution of a request, with its cancel flag, its pending future and the HTTP call it runs.
package execution;

import okhttp3.Call;

public final class RequestExecution {
    public final Status status = new Status();
    public final Options options = new Options();
    /** Holds the running call; locked while the call is checked and cancelled. */
    public CallHolder callHolder;

    public static final class Status {
        public boolean canceled;
    }

    public static final class Options {
        /** The future the caller waits on, if any. */
        public Object future;
    }

    public static final class CallHolder {
        public Call call;
    }
}

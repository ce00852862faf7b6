// Stand-in for an HTTP upload library's internals (the sources do not name the library): told how
// many of a body's bytes have been written.
package callbacks;

public interface ProgressListener {
    void onProgress(long current, long total);
}

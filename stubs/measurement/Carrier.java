// Stand-in for Firebase Analytics (measurement internals, not served): a value handed along with a
// task (RunnableTask's setup constructor takes one; a request's state carries its execution in one).
package measurement;

public final class Carrier {
    public final Object payload;

    public Carrier(Object payload) {
        this.payload = payload;
    }
}

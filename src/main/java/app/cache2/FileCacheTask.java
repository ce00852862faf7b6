/*
 * Wraps a file and an RxJava ObservableEmitter in a no-argument Kotlin function that, when
 * invoked, emits the file's absolute path as one item and then completes the emitter. The
 * constructor only stores its arguments, and all the work happens in invoke, which returns Unit.
 * The kind value picks a switch branch, but every branch, including default, runs the same steps,
 * so the output does not depend on it.
 */
package app.cache2;

import java.io.File;

import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileCacheTask implements Function0 {
    /**
     * Any int is accepted; values outside 0 to 5 go to the default branch and behave the same way.
     */
    public final int kind;
    public final ObservableEmitter cache;
    public final File file;

    /**
     * Arguments arrive as emitter, file, kind, which is not the order the fields are declared in.
     */
    public FileCacheTask(ObservableEmitter cacheStore, File file, int i) {
        this.kind = i;
        this.cache = cacheStore;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        File file = this.file;
        ObservableEmitter cacheStore = this.cache;
        // every kind stores the file's absolute path and commits it
        switch (i) {
            case 0:
                String absolutePath = file.getAbsolutePath();
                // The path has to go out before onComplete, because the completion signal ends the
                // stream.
                cacheStore.onNext(absolutePath);
                cacheStore.onComplete();
                break;
            case 1:
                String absolutePath3 = file.getAbsolutePath();
                cacheStore.onNext(absolutePath3);
                cacheStore.onComplete();
                break;
            case 2:
                String absolutePath4 = file.getAbsolutePath();
                cacheStore.onNext(absolutePath4);
                cacheStore.onComplete();
                break;
            case 3:
                String absolutePath5 = file.getAbsolutePath();
                cacheStore.onNext(absolutePath5);
                cacheStore.onComplete();
                break;
            case 4:
                String absolutePath6 = file.getAbsolutePath();
                cacheStore.onNext(absolutePath6);
                cacheStore.onComplete();
                break;
            case 5:
                String absolutePath7 = file.getAbsolutePath();
                cacheStore.onNext(absolutePath7);
                cacheStore.onComplete();
                break;
            default:
                String absolutePath8 = file.getAbsolutePath();
                cacheStore.onNext(absolutePath8);
                cacheStore.onComplete();
                break;
        }
        return Unit.INSTANCE;
    }
}

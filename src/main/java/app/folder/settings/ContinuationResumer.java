/*
 * Wraps a suspended continuation in a no-argument action that resumes it successfully with a value
 * picked by classId. Id 0 gives true, 1 gives false, and any other id gives null.
 */
package app.folder.settings;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContinuationResumer implements Function0 {
    public final int classId;
    public final Continuation $continuation;

    public ContinuationResumer(Continuation converterHolder, int classId) {
        this.classId = classId;
        this.$continuation = converterHolder;
    }

    /**
     * A continuation may be resumed only once, so each instance's invoke should run at most once,
     * since every call targets the same stored continuation.
     */
    @Override
    public final Object invoke() {
        // classId picks the value the waiting continuation is resumed with
        switch (this.classId) {
            case 0:
                Continuation converterHolder = this.$continuation;
                converterHolder.resumeWith(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Continuation converterHolder2 = this.$continuation;
                converterHolder2.resumeWith(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Continuation converterHolder3 = this.$continuation;
                converterHolder3.resumeWith(null);
                return Unit.INSTANCE;
        }
    }
}

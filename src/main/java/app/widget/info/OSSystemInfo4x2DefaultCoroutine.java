/*
 * Resumes a suspended onRenderDefault call on an OSSystemInfo4x2Widget. It stores the resume
 * value, sets label's sign bit and calls onRenderDefault again with itself.
 */
package app.widget.info;

import io.belvinor.android.box.widget.systeminfo.OSSystemInfo4x2Widget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OSSystemInfo4x2DefaultCoroutine extends ContinuationImpl {
    public final OSSystemInfo4x2Widget widget;
    public int label;
    public Object result;

    public OSSystemInfo4x2DefaultCoroutine(
            final OSSystemInfo4x2Widget oSSystemInfo4x2Widget,
            final Continuation continuation2) {
        super(continuation2);
        this.widget = oSSystemInfo4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added. For example, label 1 becomes -2147483647.
        this.label = Integer.MIN_VALUE | this.label;
        return this.widget.onRenderDefault(null, 0, this);
    }
}

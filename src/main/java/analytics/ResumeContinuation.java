/*
 * Resumes a suspended Selector.doSelect call, keeping the resumed value in result and re-entering
 * doSelect with this same continuation.
 */
package analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
	public final Selector owner;
	public Selector ownerRef;
	public int label;

	public Object result;

	public ResumeContinuation(Selector owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		this.result = o;
		// Sets the sign bit while keeping the lower bits of label.
		this.label |= 0x80000000;
		return this.owner.doSelect(this);
	}
}

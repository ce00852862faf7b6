/*
 * Abstract PropertyReference0 base whose constructor always passes CallableReference.NO_RECEIVER,
 * so subclasses are unbound references.
 */
package kotlin.jvm.internal;

public abstract class oo0o0Oo_2 extends PropertyReference0 {
	public oo0o0Oo_2(Class owner, String name, String signature, int flags) {
		super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
	}
}

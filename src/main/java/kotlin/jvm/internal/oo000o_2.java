/*
 * Concrete one-receiver property reference. Its constructors either bind a given receiver or, in
 * the four-argument form, pass NO_RECEIVER for an unbound reference.
 */
package kotlin.jvm.internal;

public class oo000o_2 extends o00Ooo_2 {
	@Override
	public Object get(Object receiver) {
		getGetter();
		throw null;
	}
	public oo000o_2(Class owner, String name, String signature, int flags) {
		super(OooOO0_2.NO_RECEIVER, owner, name, signature, flags);
	}
	public oo000o_2(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}

/*
 * Abstract zero-argument property reference that also acts as a Function0. invoke() returns get(),
 * getter and delegate lookups forward to the reflected object cast to Function0, and
 * computeReflected returns the reference itself.
 */
package kotlin.jvm.internal;

import guide.TutorialBindingInflater;
import kotlin.jvm.functions.Function0;
import reflect.AnalyticsLogger;
import reflect.ThemeStore;

public abstract class o0OOO0o_2 extends o0O0O00_2
	implements Function0 {
	@Override
	public TutorialBindingInflater getGetter() {
		return (TutorialBindingInflater) ((Function0)getReflected()).getGetter();
	}
	@Override
	public Object getDelegate() {
		return ((Function0)getReflected()).getDelegate();
	}
	public AnalyticsLogger getGetter_2() {
		getGetter();
		return null;
	}
	@Override
	public Object invoke() {
		return get();
	}
	@Override
	public ThemeStore computeReflected() {
		o00000O_2.OooO00o.getClass();

		return this;
	}
	/**
	 * Passes the bound receiver and naming data unchanged to the superclass.
	 */
	public o0OOO0o_2(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}

/*
 * Base for calls bound to LocationServices.LOCATION_API and a given client. setResult narrows an
 * untyped result to o00Ooo_2, so any other type fails with ClassCastException.
 */
package location;

import com.google.android.gms.common.api.o00Ooo_2;

public abstract class ApiCallbackBase extends com.google.android.gms.common.api.internal.OooO0o {
	@Override
	public final void setResult(Object result) {
		setResult((o00Ooo_2)result);
	}
	public ApiCallbackBase(com.google.android.gms.common.api.o000oOoO client) {
		super(LocationServices.LOCATION_API, (com.google.android.gms.common.api.o000oOoO)client);
	}
}

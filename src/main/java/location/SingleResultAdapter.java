/*
 * Works like ApiCallbackBase, except that the caller chooses the API. The constructor binds the
 * given API and client, and setResult narrows its argument to o00Ooo_2 before calling the typed
 * overload.
 */
package location;

import com.google.android.gms.common.api.o00Ooo_2;

public abstract class SingleResultAdapter extends com.google.android.gms.common.api.internal.OooO0o {
	@Override
	public final void setResult(Object result) {
		setResult((o00Ooo_2)result);
	}
	public SingleResultAdapter(com.google.android.gms.common.api.OooOOO_2 api, com.google.android.gms.common.api.o000oOoO client) {
		super((com.google.android.gms.common.api.OooOOO_2)api, (com.google.android.gms.common.api.o000oOoO)client);
	}
}

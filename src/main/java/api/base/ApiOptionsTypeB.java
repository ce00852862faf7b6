/*
 * Empty abstract base that marks its subclasses as Play services Api.ApiOptions types.
 */
package api.base;

import com.google.android.gms.common.api.Api;

public abstract class ApiOptionsTypeB implements Api.ApiOptions {
}

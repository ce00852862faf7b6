/*
 * Holds the permission stage flow, starting at RequestPermission(false). Updates equal to the
 * current value are not emitted again.
 */
package obrenia;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PermissionViewModel extends ViewModel {

    public final MutableStateFlow permissionState = StateFlowKt.MutableStateFlow(new RequestPermission(false));

}

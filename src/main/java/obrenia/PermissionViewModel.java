package obrenia;

import androidx.lifecycle.ViewModel;

import flow.MutableStateFlow;
import flow.StateFlowFactory;

public final class PermissionViewModel extends ViewModel {

    /**
     * Starts as not granted, so observers always see a value before any request.
     */
    public final MutableStateFlow permissionState = StateFlowFactory.mutableStateFlow(new RequestPermission(false));

}

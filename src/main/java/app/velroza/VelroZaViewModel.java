/*
 * Holds one boolean flag as a MutableStateFlow that starts at true.
 */
package app.velroza;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VelroZaViewModel extends ViewModel {
    public final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}

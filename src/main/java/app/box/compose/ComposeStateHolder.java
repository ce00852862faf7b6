package app.box.compose;

import app.normelio.request.ResponseMapper;

import app.explore3.DeviceUtils;

import app.explore3.MappedFlow;

import io.belvinor.android.box.data.PyramidUser;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ComposeStateHolder {
	public static final MutableStateFlow defaultStateFlow;
	public static final MappedFlow mappedStateFlow;

	static {
		// Both flows start with null as their value.
		defaultStateFlow = StateFlowKt.MutableStateFlow(null);
		// The mapped flow wraps its own null-initialized flow, not defaultStateFlow.
		mappedStateFlow = DeviceUtils.mapFlow(StateFlowKt.MutableStateFlow(null), new ResponseMapper(19));
	}

	/** Publishes the signed-in pyramid user, or null when there is none. */
	public static void updatePyramidUser(PyramidUser user) {
		defaultStateFlow.setValue(user);
	}
}

package app.box.compose;

import app.normelio.request.ResponseMapper;

import app.explore3.DeviceUtils;

import app.explore3.MappedFlow;

import flows.ValueFlow;

import flows.StateFlowFactory;

public abstract class ComposeStateHolder {
	public static final ValueFlow defaultStateFlow;
	public static final MappedFlow mappedStateFlow;

	static {
		// Both flows start with null as their value.
		defaultStateFlow = StateFlowFactory.create(null);
		// The mapped flow wraps its own null-initialized flow, not defaultStateFlow.
		mappedStateFlow = DeviceUtils.mapFlow(StateFlowFactory.create(null), new ResponseMapper(19));
	}
}

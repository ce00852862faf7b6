/*
 * Records one clause registered with a Selector: its key, success, failure and cancel callbacks, a
 * Symbol value and a suspend lambda, all fixed at construction. Only label and handle can change
 * after construction. dispose() releases whatever handle holds, passing label and the owner's
 * context to a Segment, or disposing a WidgetRepository.
 */
package analytics;

import app.billing.Symbol;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutinecore.WidgetRepository;

import segment.Segment;

public final class Registration {
	public final Selector owner;
	public final Object key;
	public final Function3 onSuccess;
	public final Function3 onFailure;
	public final Object value;
	public final SuspendLambda lambda;
	public final Function3 onCancel;

	/**
	 * Index passed to the segment on cancellation; -1 until set.
	 */
	public int label;

	/**
	 * Segment or disposable handle released by {@link #dispose()}.
	 */
	public Object handle;

	public Registration(
			Selector selector,
			final Object obj,
			Function3 function1,
			Function3 function12,
			Symbol symbol,
			SuspendLambda suspendLambda,
			Function3 function13
	) {
		super();
		this.owner = selector;
		this.key = obj;
		this.onSuccess = function1;
		this.onFailure = function12;
		this.value = symbol;
		this.lambda = suspendLambda;
		this.onCancel = function13;
		this.label = -1;
	}

	public final void dispose() {
		Object obj = this.handle;
		// A null handle, or one of any other type, matches neither branch, so dispose does
		// nothing.
		if (obj instanceof Segment)
			((Segment) obj).onCancellation(this.label, this.owner.getContext());
		else if (obj instanceof WidgetRepository)
			((WidgetRepository) obj).dispose();
	}
}

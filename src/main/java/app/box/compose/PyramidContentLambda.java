package app.box.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.pyramid.PyramidGoodsRequest;
import io.belvinor.android.box.pyramid.PyramidJumpActivity;

import app.dispatch.ActionTask;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PyramidContentLambda implements Function2 {
	/**
	 * 0 builds the inner screen content; 1 sets the activity's content and wraps kind 0.
	 */
	public final int kind;
	public final PyramidGoodsRequest request;
	public final PyramidJumpActivity activity;

	public PyramidContentLambda(PyramidGoodsRequest request, PyramidJumpActivity activity) {
		this.kind = 0;
		this.request = request;
		this.activity = activity;
	}

	public PyramidContentLambda(PyramidJumpActivity activity, PyramidGoodsRequest request) {
		this.kind = 1;
		this.activity = activity;
		this.request = request;
	}

	@Override public final Object invoke(Object param1, Object param2) {
		switch (kind) {
			case 0: {
				Composer composer = (Composer) param1;
				int intVal = ((Number) param2).intValue();
				// Low two bits equal to 2 mean the parameters are unchanged; only then may the
				// group be skipped while skipping.
				if ((intVal & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						// The trace key matches the composableLambda key used in the kind 1
						// branch.
						ComposerKt.traceEventStart(-496474608, intVal, -1, "io.belvinor.android.box.pyramid.PyramidJumpActivity.setupView.<anonymous>.<anonymous> (PyramidJumpActivity.kt:70)");
					}
					composer.startReplaceableGroup(2134804580);
					PyramidJumpActivity activity = this.activity;
					boolean changed = composer.changed(activity);
					Object rememberedValue = composer.rememberedValue();
					// The back action is rebuilt only when the activity changes or nothing is
					// remembered yet, so recompositions reuse it.
					if (changed || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new ActionTask(activity, 27);
						composer.updateRememberedValue(rememberedValue);
					}
					composer.endReplaceableGroup();
					PyramidJumpKtKt.pyramidJumpScreen(request, (Function0) rememberedValue, composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
			default: {
				Composer composer = (Composer) param1;
				int intVal = ((Number) param2).intValue();
				if ((intVal & 3) != 2 || !composer.getSkipping()) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1954870468, intVal, -1, "io.belvinor.android.box.pyramid.PyramidJumpActivity.setupView.<anonymous> (PyramidJumpActivity.kt:69)");
					}
					// Wraps a kind 0 instance as a restartable lambda keyed -496474608, the key
					// the kind 0 branch traces.
					ActivityContentHost.setContent(this.activity, (Function2) ComposableLambdaKt.composableLambda(composer, -496474608, true, new PyramidContentLambda(this.request, this.activity)), composer, 48);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					composer.skipToGroupEnd();
				}
				break;
			}
		}
		return Unit.INSTANCE;
	}
}

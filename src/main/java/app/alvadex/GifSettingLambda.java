/*
 * Supplies the Compose content for a GIF settings screen through one class that acts as two
 * lambdas, chosen by which constructor built it. The instance from the second constructor runs the
 * default branch: it wraps a new instance from the first constructor in a composable lambda and
 * hands it, with the same fragment, to ActivityContentHost.BoxCompose. That inner instance runs
 * case 0. It reads the item's config, remembers three callbacks tied to the fragment, and renders
 * SubmitWidget with the item and VIP flag. Both branches share the same item, flag and fragment.
 */
package app.alvadex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.collections.EmptyList;

import app.compose.components.SubmitKt;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

public final class GifSettingLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke sends any value other than 0
     * to the default branch.
     */
    public final int caseIndex;
    public final ExploreItemData item;
    public final AlvaDexSettingFragment stateHolder;
   	public final boolean vipFlag;

    public GifSettingLambda(ExploreItemData exploreItemData, boolean z, AlvaDexSettingFragment alvaDexSettingFragment) {
		this.caseIndex = 0;
		this.item = exploreItemData;
    	this.vipFlag = z;
    	this.stateHolder = alvaDexSettingFragment;
    }

    public GifSettingLambda(AlvaDexSettingFragment alvaDexSettingFragment, ExploreItemData exploreItemData, boolean z) {
		this.caseIndex = 1;
		this.stateHolder = alvaDexSettingFragment;
    	this.item = exploreItemData;
    	this.vipFlag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
		Composer composer;
		AlvaDexSettingFragment alvaDexSettingFragment;
		int intValue;
		Object obj3 = Unit.INSTANCE;
		switch (this.caseIndex) {
			case 0:
				composer = (Composer) obj;
				intValue = ((Number) obj2).intValue();
				// The low two bits of the changed flags equal 2 when no input changed; if the
				// composer may also skip, the previous output is kept and nothing below runs.
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-356376192, intValue, -1, "io.belvinor.android.box.ui.gif.AlvaDexSettingFragment.setupView.<anonymous>.<anonymous>.<anonymous> (AlvaDexSettingFragment.kt:166)");
					}
					ExploreItemData exploreItemData = this.item;
					// With a null item nothing is rendered, but the trace section opened above is
					// still closed below.
					if (exploreItemData != null) {
						ExploreItemConfig config = exploreItemData.getConfig();
						// Becomes true only when a config exists and needShowVipPage returns true
						// for an empty list; it is passed to SubmitWidget next to vipFlag.
						boolean z = false;
						if (config != null) {
							if (config.needShowVipPage(EmptyList.INSTANCE)) {
								z = true;
							}
						}
						// Each remembered callback is rebuilt only when an instance it captures
						// changes or its slot is still empty; otherwise the same object is reused
						// across recompositions.
						composer.startReplaceableGroup(-1521389995);
						AlvaDexSettingFragment alvaDexSettingFragment2 = this.stateHolder;
						boolean changedInstance = composer.changedInstance(alvaDexSettingFragment2);
						Object rememberedValue = composer.rememberedValue();
						if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
							rememberedValue = new AlvaDexHandler(alvaDexSettingFragment2, 5);
							composer.updateRememberedValue(rememberedValue);
						}
						Function1 check = (Function1) rememberedValue;
						// The check (a toast and false without photos) lets the submit go on only when it passes.
						Function1 value = next -> Boolean.TRUE.equals(check.invoke(next)) ? ((Function0) next).invoke() : Unit.INSTANCE;
						composer.endReplaceableGroup();
						composer.startReplaceableGroup(-1521378893);
						AlvaDexSettingFragment alvaDexSettingFragment3 = this.stateHolder;
						// Keyed on both the fragment and the item because the save coroutine
						// captures both; a new item with the same fragment still rebuilds it.
						boolean changedInstance2 = composer.changedInstance(alvaDexSettingFragment3) | composer.changedInstance(exploreItemData);
						Object rememberedValue2 = composer.rememberedValue();
						if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
							rememberedValue2 = new SaveWidgetDataCoroutine(alvaDexSettingFragment3, exploreItemData, null);
							composer.updateRememberedValue(rememberedValue2);
						}
						Function1 value2 = (Function1) rememberedValue2;
						composer.endReplaceableGroup();
						composer.startReplaceableGroup(-1521374787);
						AlvaDexSettingFragment alvaDexSettingFragment4 = this.stateHolder;
						boolean changedInstance3 = composer.changedInstance(alvaDexSettingFragment4);
						Object rememberedValue3 = composer.rememberedValue();
						if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
							// Captures only the fragment, so only a change of fragment replaces
							// it.
							rememberedValue3 = new GifSettingSuspendLambda(alvaDexSettingFragment4, null);
							composer.updateRememberedValue(rememberedValue3);
						}
						Function1 value3 = (Function1) rememberedValue3;
						composer.endReplaceableGroup();
						SubmitKt.SubmitWidget(null, exploreItemData, this.vipFlag, z, value, null, value2, value3, composer, 0, 33);
					}
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return obj3;
			default:
				composer = (Composer) obj;
				intValue = ((Number) obj2).intValue();
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(2101133740, intValue, -1, "io.belvinor.android.box.ui.gif.AlvaDexSettingFragment.setupView.<anonymous>.<anonymous> (AlvaDexSettingFragment.kt:165)");
					}
					// The key -356376192 is the same one the case-0 branch traces, and the wrapped
					// instance gets this instance's item, flag and fragment, so the inner content
					// shows the same data.
					ComposableLambda content = ComposableLambdaKt.composableLambda(composer, -356376192, true, new GifSettingLambda(this.item, this.vipFlag, alvaDexSettingFragment = this.stateHolder));
					ActivityContentHost.BoxCompose(alvaDexSettingFragment, (Function2) content, composer, 48);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				return obj3;
		}
	}
}

/*
 * A Compose content lambda that redraws the weather settings screen. On each call it passes every
 * captured value to CatWeatherKtKt.CatWeatherSetting, together with the Composer it receives.
 * These values are the modifier, entry, renderer, title, index, item data and four callbacks.
 */
package app.ui.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.CatWeatherEntry;
import io.belvinor.android.box.data.ExploreItemData;

import weather.WeatherCardRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.widget.data.WeatherWidgetData;

public final class WeatherContent implements Function2 {

    public final Modifier modifier;

    public final WeatherWidgetData state;
    public final String title;
    public final ExploreItemData data;
    public final Function1 onLike;
    public final Function1 onDetail;
    /**
     * This is the first changed-flags word, and bit 0 is forced on when it is passed back.
     */
    public final int changedFlags;
    /**
     * This second changed-flags word carries the state of the parameters after the first word.
     * Compose packs the state of each parameter into a few bits of an int, so a call with this
     * many parameters needs two words.
     */
    public final int nextChangedFlags;
    public final CatWeatherEntry entry;
    public final WeatherCardRenderer itemState;
    public final int index;
    public final Function0 onClick;
    public final Function1 onShare;

    public WeatherContent(Modifier modifier, CatWeatherEntry entry, WeatherWidgetData state, WeatherCardRenderer itemState, String title, int index, ExploreItemData data, Function0 onClick, Function1 onLike, Function1 onShare, Function1 onDetail, int changedFlags, int nextChangedFlags) {
        this.modifier = modifier;
        this.entry = entry;
        this.state = state;
        this.itemState = itemState;
        this.title = title;
        this.index = index;
        this.data = data;
        this.onClick = onClick;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onDetail = onDetail;
        this.changedFlags = changedFlags;
        this.nextChangedFlags = nextChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast on the second argument throws if Compose passes anything other than a non-null
        // Integer, and its value is not used.
        Composer composer = (Composer)obj;
        ((Integer) obj2).getClass();
        // Only the first word gets bit 0 set. The second goes through updateChangedFlags as it was
        // captured.
        CatWeatherKtKt.CatWeatherSetting(
                this.modifier,
                this.entry,
                this.state,
                this.itemState,
                this.title,
                this.index,
                this.data,
                this.onClick,
                this.onLike,
                this.onShare,
                this.onDetail,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.nextChangedFlags));
        return Unit.INSTANCE;
    }
}

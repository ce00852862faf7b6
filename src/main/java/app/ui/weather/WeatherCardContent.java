/*
 * A Compose content lambda that redraws a weather card. The constructor's changedFlags value picks
 * the composable: 0 calls CatWeatherSettingStyle and any other value calls CatWeatherPager. Both
 * calls get the same modifier, entry, widget data, renderer and recomposition flags.
 */
package app.ui.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.CatWeatherEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.widget.data.WeatherWidgetData;

import weather.WeatherCardRenderer;

public final class WeatherCardContent implements Function2 {

    /**
     * This value chooses which composable runs; it is never passed to Compose as flags.
     */
    public final int changedFlags;

    /**
     * These are the Compose changed flags, passed back with bit 0 set on every recomposition.
     */
    public final int flags;
    public final Modifier modifier;

    public final CatWeatherEntry entry;
    public final WeatherWidgetData state;
    public final WeatherCardRenderer itemState;

    /**
     * The parameter names differ from the field names: widgetData is stored in state and
     * cardRenderer in itemState.
     */
    public WeatherCardContent(Modifier modifier, CatWeatherEntry entry, WeatherWidgetData widgetData, WeatherCardRenderer cardRenderer, int flags, int changedFlags) {
        this.changedFlags = changedFlags;

        this.modifier = modifier;
        this.entry = entry;
        this.state = widgetData;
        this.itemState = cardRenderer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched exactly, so every other value, including negative ones, falls to the
        // pager branch.
        switch (this.changedFlags) {

            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CatWeatherKtKt.CatWeatherSettingStyle(
                        this.modifier,
                        this.entry,
                        this.state,
                        this.itemState,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CatWeatherKtKt.CatWeatherPager(
                        this.modifier,
                        this.entry,
                        this.state,
                        this.itemState,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

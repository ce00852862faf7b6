/*
 * A Compose content lambda that redraws one explore item. Each time Compose calls it with a
 * Composer and a changed-flags Integer, it passes the captured modifier, widget data, index, item
 * data, title and four callbacks unchanged to CatWeatherKtKt.CatWeather.
 */
package app.ui.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.widget.data.WeatherWidgetData;

public final class ExploreItemContent implements Function2 {

    public final WeatherWidgetData state;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String title;
    public final Function1 onDetail;
    public final ExploreItemData data;
    public final Function1 onLike;
    public final Function1 onShare;
    /**
     * These are the changed flags from the original call, and they are reused on every
     * recomposition instead of the value that Compose passes in.
     */
    public final int changedFlags;
    public final int index;

    /**
     * The parameters are stored one to one, in the order CatWeather expects them.
     */
    public ExploreItemContent(Modifier modifier, WeatherWidgetData state, int index, ExploreItemData data, String title, Function0 onClick, Function1 onLike, Function1 onShare, Function1 onDetail, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.index = index;
        this.data = data;
        this.title = title;
        this.onClick = onClick;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onDetail = onDetail;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();

        // The cast on the second argument throws at once if it is not a non-null Integer, and its
        // value is never read. The flags sent on are changedFlags with bit 0 forced on, passed
        // through updateChangedFlags.
        CatWeatherKtKt.CatWeather(
                this.modifier,
                this.state,
                this.index,
                this.data,
                this.title,
                this.onClick,
                this.onLike,
                this.onShare,
                this.onDetail,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

package app.explore.actions;

import androidx.lifecycle.ViewModel;

import app.home.AppConfig;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ExploreViewModel extends ViewModel {
    /**
     * Created lazily from AppConfig(18) on first access.
     */
    public final Lazy exploreData = LazyKt.lazy(new AppConfig(18));
}

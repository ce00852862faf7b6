package app.explore.actions;

import androidx.lifecycle.ViewModel;

import app.home.AppConfig;

import kotlin.LazyKt;
import core.SettingsStore;

public final class ExploreViewModel extends ViewModel {
    /**
     * Created lazily from AppConfig(18) on first access.
     */
    public final SettingsStore exploreData = LazyKt.lazy(new AppConfig(18));
}

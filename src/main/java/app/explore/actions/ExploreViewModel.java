package app.explore.actions;

import androidx.lifecycle.ViewModel;

import app.home.ConstantProvider;

import kotlin.LazyKt;
import core.SettingsStore;

public final class ExploreViewModel extends ViewModel {
    /**
     * Created lazily from ConstantProvider(18) on first access.
     */
    public final SettingsStore exploreData = LazyKt.lazy(new ConstantProvider(18));
}

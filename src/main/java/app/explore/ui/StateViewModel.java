/*
 * Holds one lazily built state from LyricSupplier kind 8 and, unlike SettingsViewModel, launches
 * no work.
 */
package app.explore.ui;

import androidx.lifecycle.ViewModel;

import app.island.LyricSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StateViewModel extends ViewModel {
    public final Lazy state;

    public StateViewModel() {
        Lazy settingsStore;
        settingsStore = LazyKt.lazy(new LyricSupplier(8));
        this.state = settingsStore;
    }
}

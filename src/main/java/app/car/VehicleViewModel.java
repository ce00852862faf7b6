/*
 * Empty AndroidX ViewModel subclass with no state or behavior of its own.
 */
package app.car;

import androidx.lifecycle.ViewModel;

public final class VehicleViewModel extends ViewModel {
}

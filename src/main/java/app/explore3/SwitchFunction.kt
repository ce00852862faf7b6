package app.explore3

import app.car.CountAction
import buffering.BufferConfig
import io.belvinor.android.box.view.BoxSwitchView
import java.io.File
import listeners.ArrayObservableSource
import reactive.ObserveOnObservable
import schedulers.SchedulerProvider
import uischedulers.UiSchedulers
import defaults.DefaultCropSettings

/**
 * Mode 0 expects a File and returns an observable. Any other mode expects a BoxSwitchView and
 * returns Unit. A target of the wrong type throws ClassCastException.
 */
class SwitchFunction(@JvmField val checked: Boolean, @JvmField val mode: Int) : (Any) -> Any? {
    override fun invoke(target: Any): Any? {
        when (mode) {
            0 -> {
                val file = target as File
                val source = ArrayObservableSource(CountAction(file, checked), 3).runOn(SchedulerProvider.background)
                val scheduler = UiSchedulers.main()
                val bufferSize = BufferConfig.bufferSize
                // Rejects a non-positive buffer size before it reaches ObserveOnObservable.
                DefaultCropSettings.requirePositive(bufferSize, "bufferSize")
                return ObserveOnObservable(source, scheduler, true, bufferSize)
            }
            else -> {
                val switchView = target as BoxSwitchView
                switchView.setSwitchOn(checked)
            }
        }
        return Unit
    }
}

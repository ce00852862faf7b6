/*
 * A function object whose mode picks the work. Mode 0 takes a File and returns an Observable built
 * from CountAction, subscribed on SchedulerProvider.background and observed on the Android main
 * thread. Any other mode casts the target to BoxSwitchView and sets its state to checked.
 */
package app.explore3

// Mode 0's source copies the picked image File into the gallery (checked = the same flag ImageSaver takes).
import app.ui.flip.ImageSaver as CountAction
import io.reactivex.Flowable
import io.belvinor.android.box.view.BoxSwitchView
import java.io.File
import listeners.ArrayObservableSource
import io.reactivex.internal.operators.observable.ObservableObserveOn as ObserveOnObservable
import schedulers.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import defaults.DefaultCropSettings

class SwitchFunction(@JvmField val checked: Boolean, @JvmField val mode: Int) : (Any) -> Any? {
    override fun invoke(target: Any): Any? {
        when (mode) {
            0 -> {
                val file = target as File
                val source = ArrayObservableSource(CountAction(file, checked), 3).subscribeOn(SchedulerProvider.background)
                val scheduler = UiSchedulers.mainThread()
                val bufferSize = Flowable.bufferSize()
                DefaultCropSettings.requirePositive(bufferSize, "bufferSize")
                // The true argument means delayError in RxJava's ObservableObserveOn, so an error
                // arrives only after the items already queued.
                return ObserveOnObservable(source, scheduler, true, bufferSize)
            }
            else -> {
                val switchView = target as BoxSwitchView
                switchView.setSwitchOn(checked)
            }
        }
        // Only mode 0 returns something useful; every other mode returns Unit.
        return Unit
    }
}

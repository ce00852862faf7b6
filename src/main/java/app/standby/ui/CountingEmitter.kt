package app.standby.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits 1 to 100, waiting 50 ms after each value.
suspend fun CountingEmitter(flowCollector: FlowCollector<Int>) {
    // One run takes about 5 seconds, since 100 values each have a 50 ms wait, the last one
    // included.
    for (i in 1..100) {
        flowCollector.emit(i)
        delay(50L)
    }
}

package app.dispatch3

import app.home.HomeStateCollector
import io.belvinor.android.box.service.NotificationMusicListenerService
import o0o0Oo0.oo0oO0_2

class ShareMusicFlowCollector(val service: NotificationMusicListenerService) {
    suspend fun run() {
        // Collect the share events through a 3000 ms time window
        oo0oO0_2.OooOO0O(service.eventChannel, 3000L).collect(
                HomeStateCollector(service, 1))
    }
}

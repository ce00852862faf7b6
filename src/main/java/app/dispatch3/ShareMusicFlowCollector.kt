package app.dispatch3

import app.home.HomeStateCollector
import io.belvinor.android.box.service.NotificationMusicListenerService
import kotlinx.coroutines.flow.sample

class ShareMusicFlowCollector(val service: NotificationMusicListenerService) {
    suspend fun run() {
        // Collect the share events through a 3000 ms time window
        service.eventChannel.sample(3000L).collect(
                HomeStateCollector(service, 1))
    }
}

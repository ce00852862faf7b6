// Stand-in for Firebase common (not served): com.google.firebase.heartbeatinfo.DefaultHeartBeatController.
// It keeps what the component factory hands it; no heartbeat is stored or sent (analytics).
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;
import java.util.Set;
import java.util.concurrent.Executor;

public class DefaultHeartBeatController {
    final Context context;
    final String persistenceKey;
    final Provider<UserAgentPublisher> userAgentProvider;
    final Set<HeartBeatConsumer> consumers;
    final Executor executor;

    public DefaultHeartBeatController(Context context, String persistenceKey,
            Provider<UserAgentPublisher> userAgentProvider, Set<HeartBeatConsumer> consumers, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.userAgentProvider = userAgentProvider;
        this.consumers = consumers;
        this.executor = executor;
    }
}

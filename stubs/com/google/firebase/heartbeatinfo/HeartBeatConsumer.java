// Stand-in for Firebase common (not served): com.google.firebase.heartbeatinfo.HeartBeatConsumer.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {}

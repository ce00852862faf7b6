// Stand-in for Firebase common (not served): com.google.firebase.platforminfo.UserAgentPublisher.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {}

package com.xiaomi.mipush.sdk;

/** Stand-in for Xiaomi MiPush's message (MiPush is not on any registry). */
public class MiPushMessage {
    private String content;
    private int notifyId;

    public MiPushMessage() {
    }

    public MiPushMessage(String content, int notifyId) {
        this.content = content;
        this.notifyId = notifyId;
    }

    public String getContent() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }

    @Override
    public String toString() {
        return "MiPushMessage{notifyId=" + notifyId + ", content=" + content + "}";
    }
}

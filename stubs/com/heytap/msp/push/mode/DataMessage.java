package com.heytap.msp.push.mode;

/** Stand-in for OPPO HeytapPush's data message (not on any registry). */
public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }
}

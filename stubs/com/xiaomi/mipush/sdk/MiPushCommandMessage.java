package com.xiaomi.mipush.sdk;

import java.util.List;

/** Stand-in for Xiaomi MiPush's command result (MiPush is not on any registry). */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}

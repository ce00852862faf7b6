/*
 * Holds a shared ApiClient for the "ifupdate_download" channel and a global raw listener list.
 */
package app.airpods.lambda;

import java.util.ArrayList;

import http.ApiClient;

import auth.HttpFacade;

public abstract class DownloadChannels {
    public final static ArrayList listeners = new ArrayList();

    public final static ApiClient downloadChannel;

    static {
        ApiClient channel = HttpFacade.getClient("ifupdate_download");
        // The client is initialized before it is published, so downloadChannel is never seen
        // uninitialized.
        ApiClient.initClient(channel);
        downloadChannel = channel;
    }
}

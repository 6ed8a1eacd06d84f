/*
 * Pairs the base URL that every ApiRequest url is resolved against with the client that sends the
 * calls.
 */
package com.solmelio.gansu.common.net.request;

import okhttp3.OkHttpClient;

public class RequestConfig {
    public final String baseUrl;
    public final OkHttpClient client;

    public RequestConfig(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }
}
